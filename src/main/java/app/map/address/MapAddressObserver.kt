/*
 * Reacts to the two streams the add-address map screen observes, location events and view states,
 * with the integer kind choosing which one. A found location shows the centre pin and moves the
 * camera there at zoom 14. Other events request fine and coarse location permissions, show the
 * location snackbar, or navigate up. A view state sets the save button.
 */
package app.map.address

import android.Manifest
import extensions.hideKeyboard
import extensions.setVisibleIf
import extensions.showView
import androidx.navigation.fragment.NavHostFragment
import app.map.MapHelper
import mapevents.CloseScreen
import mapevents.LocationError
import mapevents.LocationEvent
import mapevents.LocationFound
import mapevents.LocationRequestPermission
import ru.lanlalix.features.profile.address.presentation.add.map.MapAddAddressFragment

class MapAddressObserver(private val fragment: MapAddAddressFragment, private val kind: Int) : (Any?) -> Unit {
    // 0 -> location event; else -> view state
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                when (val event = o as LocationEvent) {
                    is LocationFound -> {
                        fragment.binding.ivPoint.showView()
                        val lat = event.lat
                        val lon = event.lon
                        // Zoom 14 is fixed here, whatever zoom the map had before.
                        MapHelper.moveTo(
                            fragment.mapDelegate.value,
                            lat,
                            lon,
                            14f
                        )
                    }
                    LocationRequestPermission -> {
                        fragment.activityLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                    is LocationError -> {
                        fragment.showLocationSnackbar()
                    }
                    is CloseScreen -> {
                        fragment.hideKeyboard()
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                }
            }
            else -> {
                // A null state changes nothing. A state with a null name only updates the save
                // button, so the controls hidden while the camera moves stay hidden. A lookup
                // error with a non-null message still brings them back, showing the message.
                val state = o as ViewState?
                state?.let { fragment.binding.btnSave.isEnabled = it.saveButtonEnabled }
                state?.addressName?.let {
                    fragment.controlsBindingDelegate.value.run { listOf(locationButton, minusButton, plusButton) }.forEach { it.setVisibleIf(true) }
                    fragment.binding.addressInfoBlock.setVisibleIf(true)
                    fragment.binding.tvAddress.text = it
                }
            }
        }
    }
}
