// Stand-in for Yandex MapKit (not served here): VisibleRegion, the corners of the shown area.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

/**
 * The part of the map on screen, given by its top-left and bottom-right corners. The app turns
 * these into the box of departments to load.
 */
class VisibleRegion(
    val topLeft: Point,
    val bottomRight: Point,
)
