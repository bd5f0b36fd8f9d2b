/*
 * Base view model that exposes screen state, one-off events, errors and loading state as LiveData,
 * and disposes its Rx subscriptions in onCleared. State, loading and error updates are launched on
 * Dispatchers.Main in viewModelScope, so any thread may call them but the value changes a little
 * later. sendEvent writes directly instead. updateState builds from initialState whenever the
 * current value is null.
 */
package app.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import message.LoadingState
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import message.ErrorDialogData
import message.MessageData
import app.device.StringResolver
import ru.lanlalix.recipient.R
import snackbar.SnackbarType
import ui.text.Provider
import loading.LoadingType as TextInputPlatform
import ui.text.ViewState
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel(val initialState: ViewState?) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()
    val state: MutableLiveData<ViewState?> = MutableLiveData<ViewState?>(initialState)
    val events: MutableLiveData<Provider> = MutableLiveData<Provider>()
    val errors: MutableLiveData<Any?> = MutableLiveData()
    val navigation: MutableLiveData<LoadingState> = MutableLiveData()

    open fun onInitialize() = Unit

    /**
     * setValue is only allowed on the main thread and delivers at once; from other threads
     * postValue is used, and several posts before delivery keep only the last event.
     */
    fun sendEvent(event: Provider) =
        if (Looper.myLooper() == Looper.getMainLooper()) events.setValue(event) else events.postValue(event)

    @Suppress("UNCHECKED_CAST")
    fun updateState(stateChanger: (Any?) -> Any?) {
        viewModelScope.launch(
            context = Dispatchers.Main,
            block = { state.value = stateChanger(state.value ?: initialState) as ViewState? }
        )
    }

    /**
     * The throwable's own message becomes the summary, falling back to the default error text when
     * it is null; the title is always the default one.
     */
    fun Throwable.showError(resourceProvider: StringResolver, snackbarType: SnackbarType?) = emitError(
        data = ErrorDialogData(
            title = resourceProvider.resolve(R.string.default_error_title),
            summary = this.message?.let { it }
                ?: resourceProvider.resolve(R.string.default_error_message),
            snackbarType = snackbarType,
            isDismissable = true,
        )
    )

    companion object {

        // Passes a null loading type, so only the enabled flag is sent.
        @JvmStatic
        fun refresh(viewModel: BaseViewModel, enabled: Boolean) = viewModel.loadData(enabled, null)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadData(enabled: Boolean, textInputPlatform: TextInputPlatform?) {
        // Sends the loading state (shown or not, of which type) to navigation.
        viewModelScope.launch(
            context = Dispatchers.Main,
            block = { navigation.value = LoadingState(enabled, textInputPlatform) }
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun emitError(data: ErrorDialogData?) {
        viewModelScope.launch(
            context = Dispatchers.Main,
            block = { errors.value = data?.let { MessageData(title = it.title, message = it.summary, type = it.snackbarType ?: SnackbarType.FULL_SCREEN) } }
        )
    }

    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
