/*
 * Pairs two map points as a box's north-west and south-east corners.
 */
package app.geolocation

import com.yandex.mapkit.geometry.Point

data class BoundingBox(
    val northWest: Point,
    val southEast: Point,
)
