package app.map.address

import app.address.AddressText
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import extensions.setVisibleIf
import app.rx.applySchedulers
import maplisteners.ClearableCameraListener
import ru.lanlalix.features.profile.address.presentation.add.map.MapAddAddressFragment

class CameraMoveListener(private val fragment: MapAddAddressFragment) : ClearableCameraListener {
    /**
     * Tracks whether the controls are already hidden, so intermediate camera updates toggle the
     * views once per movement rather than every time.
     */
    private var hidden = false
    override fun onCameraPositionChanged(
        map: Map,
        position: CameraPosition,
        updateSource: CameraUpdateReason,
        finished: Boolean
    ) {
        if (finished) {
            // Reset so the next movement hides the controls again. They reappear only when a
            // lookup result carries an address name.
            hidden = false
            val point = position.target
            val vm = fragment.viewModel
            // look up the address under the map centre once the camera stops
            val repository = vm.geocodeInteractor.repository
            val request = (
                repository.api.geocode(point.latitude, point.longitude, 300)
                    .map { repository.toAddress(it) }
                    .map { AddressText(it) }
                ).applySchedulers(vm.schedulers)
            val observer = request.subscribe(MapAddressCallback(vm, 0), MapAddressCallback(vm, 1))
            // The observer goes to the view model's disposables, so this listener holds no request
            // of its own.
            vm.disposables.add(observer)
        } else if (!hidden) {
            hidden = true
            fragment.controlsBindingDelegate.value.run { listOf(locationButton, minusButton, plusButton) }.forEach { it.setVisibleIf(false) }
            fragment.binding.addressInfoBlock.setVisibleIf(false)
        }
    }

    override fun clear() {}
}
