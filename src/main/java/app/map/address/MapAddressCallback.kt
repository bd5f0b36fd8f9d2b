/*
 * Receives address lookup and location results as one Rx consumer type, and the integer kind
 * decides how each value is cast and used. Address results and errors update the view model's
 * address and post a ViewState. A found location is dispatched as LocationFound, which
 * MapAddressObserver turns into a camera move. A value whose type does not match the kind fails
 * its cast.
 */
package app.map.address

import app.address.AddressText
import timber.log.Timber
import mapevents.LocationFound
import message.MessageData
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.recipient.R
import snackbar.SnackbarType
import io.reactivex.rxjava3.functions.Consumer as c_2

class MapAddressCallback(private val viewModel: AddressEditViewModel, private val kind: Int) :
    c_2<Any> { //0 -> success; 1 -> error; 2 -> location; 3 -> location error

    override fun accept(value: Any) {
        when (kind) {
            // A result enables saving and stores the text that the save tap forwards.
            0 -> {
                (value as AddressText).let { result ->
                    viewModel.postLambda { ViewState(saveButtonEnabled = true, addressName = result.value) }
                    viewModel.address = result.value
                }
            }
            // On a lookup error, the error message replaces the address label. The stored address
            // is cleared, so the save tap does nothing until a later lookup succeeds.
            1 -> {
                val e = value as Throwable
                Timber.e(e)
                viewModel.postLambda { ViewState(saveButtonEnabled = false, addressName = e.message) }
                viewModel.address = ""
            }

            2 -> {
                val latLon = value as LatLon
                val lat = latLon.lat
                val lon = latLon.lon
                viewModel.dispatch(LocationFound(lat, lon))

            }

            else -> {
                val e = value as Throwable
                Timber.e(e)
                viewModel.showMessage(
                    MessageData(
                        title = viewModel.resourceProvider.getString(R.string.default_error_title),
                        message = viewModel.resourceProvider.getString(R.string.default_location_error),
                        type = SnackbarType.SNACKBAR,
                    )
                )
            }
        }

    }

}
