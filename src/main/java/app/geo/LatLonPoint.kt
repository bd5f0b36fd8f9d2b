package app.geo

import com.yandex.mapkit.geometry.Point
import ru.lanlalix.domain.entity.departments.LatLon

/**
 * The map's point at this latitude and longitude, for drawing a position on the map.
 */
fun LatLon.toPoint(): Point = Point(lat, lon)
