package zenmeVel

import app.map.marker.MapMarkerIcons
import courier.tracking.OperationsChangeOption
import ru.lanlalix.databinding.LayoutMapControlsBinding
import ru.lanlalix.features.zenmeVel.ZenmeVelMapFragment

/**
 * The tracking map's lazily made parts; [kind] selects one: 0 the map's zoom and location
 * buttons, 1 the courier's placemark icon, 2 the delivery address's icon, 3 the survey banner's
 * removal (the banner is hidden for good). The caller's type must match the kind's.
 */
class TrackingProvider<T>(
    private val fragment: ZenmeVelMapFragment,
    private val kind: Int
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> LayoutMapControlsBinding.bind(fragment.binding.root)
        1 -> (fragment.injectedService as MapMarkerIcons).courierIcon.value
        2 -> (fragment.injectedService as MapMarkerIcons).destinationIcon.value
        else -> fragment.viewModel.onEvent(OperationsChangeOption.confirmOption)
    } as T
}
