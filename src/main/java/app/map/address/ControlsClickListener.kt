/*
 * Handles taps on the add-address map controls, choosing one action by the integer kind given at
 * construction. Saving and locating go through the fragment's view model. The result or error of a
 * location request arrives in MapAddressCallback with kind 2 or 3.
 */
package app.map.address

import android.view.View
import extensions.hideKeyboard
import androidx.navigation.fragment.NavHostFragment
import app.map.MapHelper
import mapevents.CloseScreen
import ru.lanlalix.features.profile.address.presentation.add.map.MapAddAddressFragment

class ControlsClickListener(private val fragment: MapAddAddressFragment, private val kind: Int) :
    View.OnClickListener { // 0 -> save ; 1 -> back ; 2 -> current location ; 3 -> zoom out ; else -> zoom in
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val vm = fragment.viewModel
                // An empty address means no lookup has succeeded yet, so the tap does nothing.
                if (vm.address.isNotEmpty()) {
                    vm.addressStore.subject.onNext(vm.address)
                    vm.dispatch(CloseScreen)
                }
            }
            1 -> {
                fragment.hideKeyboard()
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            2 -> {
                val vm = fragment.viewModel
                // drop a pending location request before starting a new one
                vm.locationSubscription?.let { it.dispose() }
                val locationInteractor = vm.locationInteractor
                val location = locationInteractor.provider.lastLocation()
                // The subscription is kept so that the next tap can dispose it.
                vm.locationSubscription = location.map { locationInteractor.toLatLon(it) }
                    .subscribe(MapAddressCallback(vm, 2), MapAddressCallback(vm, 3))
            }
            // Kind 3 zooms out by one level, and every other unmatched kind zooms in.
            3 -> MapHelper.zoomBy(fragment.mapDelegate.value, -1f)
            else -> MapHelper.zoomBy(fragment.mapDelegate.value, 1f)
        }

    }
}
