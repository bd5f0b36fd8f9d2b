// Stand-in for Yandex MapKit (not served here): MapObjectTapListener, told of taps on map objects.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

/**
 * Told when the user taps an object on the map: the object and the point tapped. It answers true
 * when it handled the tap. The stand-in has no touch input, so only the app's own calls reach it.
 */
interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}
