// Stand-in for Yandex MapKit (not served here): Map, which keeps the camera and the map objects.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

/**
 * The map shown by a MapView. It draws nothing: it keeps the camera position the app last moved
 * to and the collection of objects the app places on it.
 */
class Map {
    /** The camera as last set by [move]; it starts at 0,0 with zoom, azimuth and tilt 0. */
    var cameraPosition: CameraPosition = CameraPosition(Point(0.0, 0.0), 0f, 0f, 0f)
        private set

    /** The objects placed on this map. */
    val mapObjects: MapObjectCollection = MapObjectCollection()

    /** Moves the camera to position at once; a later read of [cameraPosition] returns it. */
    fun move(position: CameraPosition) {
        cameraPosition = position
    }
}
