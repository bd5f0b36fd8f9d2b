// Stand-in for Yandex MapKit (not served here): CameraPosition, the camera the app sets.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

/**
 * Where the camera looks: the target point, the zoom level, the azimuth and the tilt in degrees.
 * The app builds a new one to move the map, for example one zoom level up or down.
 */
class CameraPosition(
    val target: Point,
    val zoom: Float,
    val azimuth: Float,
    val tilt: Float,
)
