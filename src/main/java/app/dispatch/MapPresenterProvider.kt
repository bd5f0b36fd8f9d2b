/*
 * Supplies a value chosen by kind: 0 resolves MapMarkerIcons through Koin from the fragment, and
 * any other kind returns the fragment itself. The result is typed Any, so callers must cast it.
 */
package app.dispatch

import app.map.marker.MapMarkerIcons
import org.koin.android.ext.android.get
import ru.lanlalix.features.departments.map.DepartmentsMapFragment

internal class MapPresenterProvider(
    private val mapFragment: DepartmentsMapFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> with(mapFragment) {
                mapFragment.get<MapMarkerIcons>()
            }
            else -> with(mapFragment) { mapFragment }
        }
    }
}
