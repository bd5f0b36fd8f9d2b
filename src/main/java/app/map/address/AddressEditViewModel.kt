package app.map.address

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.address.AddressStore
import app.address.AddressValidator
import app.device.SchedulersKt
import app.presentation.BaseViewModel
import io.reactivex.rxjava3.disposables.Disposable
import mapevents.LocationEvent
import message.MessageData

/**
 * View model of the address form's map (MapAddAddressFragment). [address] is the address that
 * [geocodeInteractor]'s repository last found under the map's centre (empty while none is); the
 * save hands it to [addressStore], where the address field's screen takes it. [viewState] is what
 * the screen's panel and save button show, [locationEvents] what the screen is told to do (move to
 * the user's location, close). The callbacks (CameraMoveListener, ControlsClickListener,
 * MapAddressCallback) work on its members.
 */
class AddressEditViewModel(
    val geocodeInteractor: AddressValidator,
    val locationInteractor: LocationInteractor,
    val addressStore: AddressStore,
    val schedulers: SchedulersKt,
    val resourceProvider: Resources,
) : BaseViewModel(null) {

    var address: String = ""

    /** The pending request of the user's location, dropped when a new one starts. */
    var locationSubscription: Disposable? = null

    val viewState = MutableLiveData<ViewState>()

    val locationEvents = MutableLiveData<LocationEvent>()

    /** Publishes the state that [reducer] makes. */
    fun postLambda(reducer: () -> ViewState) = viewState.postValue(reducer())

    /** Tells the screen of [event]. */
    fun dispatch(event: LocationEvent) = locationEvents.postValue(event)

    /** Shows [data] through the screen's error handling (BaseLoadingFragment.showError). */
    fun showMessage(data: MessageData) = errors.postValue(data)

    override fun onCleared() {
        locationSubscription?.dispose()
        super.onCleared()
    }
}
