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

    /** The listeners told of camera moves, in the order they were added. */
    private val cameraListeners: MutableList<CameraListener> = mutableListOf()

    /**
     * The part of the map on screen around the camera's target, for a phone screen of 1080 by 1920
     * pixels on 256-pixel tiles: each zoom level halves the span in degrees.
     */
    val visibleRegion: VisibleRegion
        get() {
            val target = cameraPosition.target
            val lonSpan = 360.0 * 1080 / (256 * Math.pow(2.0, cameraPosition.zoom.toDouble()))
            val latSpan = lonSpan * 1920 / 1080 * Math.cos(Math.toRadians(target.latitude))
            return VisibleRegion(
                Point(target.latitude + latSpan / 2, target.longitude - lonSpan / 2),
                Point(target.latitude - latSpan / 2, target.longitude + lonSpan / 2),
            )
        }

    /**
     * Moves the camera to position at once; a later read of [cameraPosition] returns it. Each
     * camera listener is told of the move as finished, asked for by the application.
     */
    fun move(position: CameraPosition) {
        cameraPosition = position
        cameraListeners.toList().forEach { it.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true) }
    }

    /** Adds a listener told of every later camera move. */
    fun addCameraListener(listener: CameraListener) {
        cameraListeners += listener
    }

    /** Removes a listener added before; an unknown one is ignored. */
    fun removeCameraListener(listener: CameraListener) {
        cameraListeners -= listener
    }
}
