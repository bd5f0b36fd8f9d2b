// Stand-in for Yandex MapKit (not served here): PlacemarkMapObject, a marker at a point.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

/**
 * A marker on the map. It draws nothing; it keeps the point the app last moved it to.
 */
class PlacemarkMapObject : MapObject() {
    /** The point set by the last [setGeometry] call; null before the first. */
    private var point: Point? = null

    /** The marker's point, as set by the last [setGeometry] call. */
    val geometry: Point get() = point!!

    /** Moves the marker to point; the stand-in only stores it. */
    fun setGeometry(point: Point) {
        this.point = point
    }
}
