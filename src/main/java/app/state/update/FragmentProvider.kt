/*
 * Supplies values for the departments map fragment. Kind 0 resolves MapMarkerIcons from the Koin
 * container on each call, and any other kind returns the fragment itself.
 */
package app.state.update

import org.koin.android.ext.android.getKoin
import app.map.marker.MapMarkerIcons

class FragmentProvider(
    private val fragment: DepartmentsMapFragment2,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val scope = fragment.getKoin()
                scope.get(MapMarkerIcons::class, null, null)
            }

            else -> fragment
        }
    }
}
