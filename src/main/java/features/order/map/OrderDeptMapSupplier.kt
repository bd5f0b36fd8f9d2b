/*
 * Supplies values to the order map fragment on demand, with clickId picking which one: 0 resolves
 * MapMarkerIcons through Koin, 1 returns the fragment's arguments, and any other id returns the
 * fragment itself.
 */
package features.order.map

import app.map.marker.MapMarkerIcons
import org.koin.android.ext.android.get
import ru.lanlalix.features.order.map.department.OrderDeptMapFragment

class OrderDeptMapSupplier(
    private val fragment: OrderDeptMapFragment,
    private val clickId: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (clickId) {
            0 -> {
                fragment.get<MapMarkerIcons>()
            }

            1 -> {
                // Throws rather than returning null, so callers always get a Bundle.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            else -> fragment
        }
    }
}
