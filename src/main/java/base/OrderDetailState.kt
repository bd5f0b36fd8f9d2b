package base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Base of a screen's view model in the MVI style (log-in, orders list, order detail, payment,
 * profile, checkout, department): it holds the screen state [S] in [state], replaces it through
 * [updateState], and sends one-off effects (navigation, dialogs, messages) through [effects] for
 * the screen to receive once each. Rx subscriptions added to [disposables] are disposed when the
 * view model is cleared.
 */
abstract class OrderDetailState<S>(initialState: S) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)

    /** The current state, which the screen collects and redraws from. */
    val state: StateFlow<S> = mutableState.asStateFlow()

    /**
     * One-off effects. Buffered, so a send does not wait for the screen; each effect goes to one
     * receiver only (the screen reads them with receiveAsFlow).
     */
    val effects: Channel<Any> = Channel(Channel.BUFFERED)

    /** The same channel as [effects], under the name that the profile and order detail use. */
    val events: Channel<Any> get() = effects

    /** Subscriptions that live as long as the view model. */
    val disposables = CompositeDisposable()

    /**
     * Replaces the state with [reducer] applied to the current one, atomically, so concurrent
     * updates do not lose each other's changes. The reducer gets the current state both as its
     * receiver and as its argument, so callers write `copy(...)` or `it.copy(...)` alike.
     */
    fun updateState(reducer: S.(S) -> S) {
        mutableState.update { it.reducer(it) }
    }

    /** [updateState] under the name that the log-in screens use. */
    fun setState(reducer: S.(S) -> S) = updateState(reducer)

    /** [updateState] under the name that the department screen uses. */
    fun reduce(reducer: S.(S) -> S) = updateState(reducer)

    /** Queues [effect] for the screen, suspending while the buffer is full. */
    suspend fun sendEffect(effect: Any) {
        effects.send(effect)
    }

    /** [sendEffect] under the name that the order detail uses. */
    suspend fun emitEffect(effect: Any) = sendEffect(effect)

    override fun onCleared() {
        disposables.dispose()
        effects.close()
        super.onCleared()
    }
}
