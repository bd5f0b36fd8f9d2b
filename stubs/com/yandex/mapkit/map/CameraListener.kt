// Stand-in for Yandex MapKit (not served here): CameraListener, told of each camera move.
package com.yandex.mapkit.map

/**
 * Told of each change of a map's camera: the map, the new position, why it moved and whether the
 * move has finished. The stand-in's moves are instant, so each is reported once, finished.
 */
interface CameraListener {
    fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean,
    )
}
