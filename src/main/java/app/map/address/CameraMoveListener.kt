package app.map.address

import app.address.AddressText
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import extensions.setVisibleIf
import app.rx.applySchedulers
import io.reactivex.rxjava3.disposables.Disposable
import maplisteners.ClearableCameraListener
import ru.lanlalix.features.profile.address.presentation.add.map.MapAddAddressFragment

class CameraMoveListener(private val fragment: MapAddAddressFragment) : ClearableCameraListener {
    /**
     * Tracks whether the controls are already hidden, so intermediate camera updates toggle the
     * views once per movement rather than every time.
     */
    private var hidden = false
    /** The lookup for the last place the camera stopped at; a newer stop disposes it. */
    private var lookup: Disposable? = null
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
            // The earlier lookup is disposed (removed from the view model's disposables), so a
            // late answer for a place the camera has left can't overwrite the current address.
            lookup?.let { vm.disposables.remove(it) }
            val observer = request.subscribe(MapAddressCallback(vm, 0), MapAddressCallback(vm, 1))
            lookup = observer
            vm.disposables.add(observer)
        } else if (!hidden) {
            hidden = true
            fragment.controlsBindingDelegate.value.run { listOf(locationButton, minusButton, plusButton) }.forEach { it.setVisibleIf(false) }
            fragment.binding.addressInfoBlock.setVisibleIf(false)
        }
    }

    override fun clear() {}
}
