/*
 * Supplies one of three values from a return-order map fragment each time it is invoked, so it can
 * serve as a lazy initializer.
 */
package app.returnorder.map

import app.map.marker.MapMarkerIcons
import org.koin.android.ext.android.getKoin
import ru.lanlalix.features.returnOrder.tabs.departments.map.ReturnOrderDepartmentMapFragment

// kind: 0 map marker icons, 1 fragment arguments, otherwise the fragment itself
class FragmentProvider(val fragment: ReturnOrderDepartmentMapFragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> this.fragment.getKoin().get(MapMarkerIcons::class, null, null)
            // Kind 1 needs the fragment's arguments to be set; if there are none, it throws
            // IllegalStateException naming the fragment.
            1 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
