/*
 * Event asking the screen to draw a route between two map points; both senders pass a non-null
 * origin.
 */
package courier.tracking

import com.yandex.mapkit.geometry.Point

class RouteUpdate(val origin: Point?, val destination: Point) : TrackingParam
