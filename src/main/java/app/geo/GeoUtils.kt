package app.geo

import com.yandex.mapkit.geometry.Point

/**
 * Picks the extreme points of a set of departments, one comparison at a time, for the box that
 * DepartmentMapPresenter.showBoundingBox frames them in.
 */
object GeoUtils {

    /** Of [point] and [current], the one further north ([north]) or further south. */
    fun extremeLat(point: Point, current: Point, north: Boolean): Point =
        if (north == point.latitude > current.latitude) point else current

    /** Of [point] and [current], the one further west ([west]) or further east. */
    fun extremeLon(point: Point, current: Point, west: Boolean): Point =
        if (west == point.longitude < current.longitude) point else current
}
