package address.input

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.address.AddressField
import app.address.AddressInputRelay
import app.address.AddressInputValue
import app.address.AddressStore
import app.address.AddressText
import app.address.AddressValidator
import app.device.SchedulersKt
import app.presentation.BaseViewModel
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * View model of the address field of the address form ([AddressInputFragment]): keeps the address
 * as typed, loads the address hints for it from the backend through [validator], and on Done hands
 * the address to the form through [relay] (as the [AddressField.Address] field) and closes the
 * screen; Show on map opens the map instead, and the address saved there ([store]) becomes the
 * typed address, shown in the field.
 *
 * [savedStateHandle] holds the screen's arguments: "currentValue", the address when the screen
 * opened, which Done hands on when nothing was typed.
 */
internal class AddressFormViewModel(
    private val relay: AddressInputRelay,
    private val schedulers: SchedulersKt,
    private val validator: AddressValidator,
    store: AddressStore,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(null) {

    /** The hints shown under the field, with the query they were loaded for. */
    val viewState = MutableLiveData<ViewState>()

    /** One-off effects (close the screen, open the map), each delivered to the observer once. */
    val buttonFocus = object : MutableLiveData<FormEffect>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in FormEffect>) {
            // A view made again (back from the map) would otherwise get the last effect again.
            super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
        }

        override fun setValue(value: FormEffect?) {
            pending.set(true)
            super.setValue(value)
        }
    }

    /** The screen's hint subscriptions, disposed with the view model. */
    val viewList = CompositeDisposable()

    private var text: String = savedStateHandle["currentValue"] ?: ""

    init {
        // The map answers while this screen's view is gone; the state shows it when it is back.
        viewList.add(store.subject.subscribe { address ->
            text = address
            viewState.postValue(ViewState(inputText = address, addressHints = null, query = ""))
        })
    }

    /** Keeps [text], the address as typed. */
    fun onInputChanged(text: String) {
        this.text = text
    }

    /** Hands the typed address to the form and closes the screen. */
    fun onDoneClicked() {
        relay.valueSubject.onNext(AddressInputValue(AddressField.Address, text))
        buttonFocus.value = FormEffect.Back
    }

    fun onShowOnMapClicked() {
        buttonFocus.value = FormEffect.OpenMap
    }

    /**
     * Up to 10 addresses the backend suggests for [query], none for a blank one. A failed lookup
     * completes empty, so the hints stay as they were and later queries still load.
     */
    fun getAddressHints(query: String): Maybe<List<AddressText>> {
        if (query.isBlank()) return Maybe.just(emptyList())
        return validator.repository.api.suggest(query, 10)
            .subscribeOn(schedulers.io())
            .map { hints -> hints.mapNotNull { it.address?.let(::AddressText) } }
            .toMaybe()
            .onErrorComplete()
    }

    /** Shows [hints], loaded for [query], under the field; the typed text stays as it is. */
    fun showAddressHints(hints: List<AddressText>, query: String) {
        viewState.value = ViewState(inputText = null, addressHints = hints, query = query)
    }

    override fun onCleared() {
        viewList.dispose()
        super.onCleared()
    }
}
