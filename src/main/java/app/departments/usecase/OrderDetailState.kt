package app.departments.usecase

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * MVI base of a screen's view model (the orders list uses it): the screen state [S] lives in
 * [state], starting from [initialState], and changes only through [updateState]; one-shot effects
 * (open an order, open a tile action) go through [sendEffect] to [effects], which the screen
 * collects, each effect delivered once. Rx subscriptions added to [disposables] are disposed when
 * the view model is cleared.
 */
abstract class OrderDetailState<S>(initialState: S) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)

    /** The current screen state; a new value on every [updateState] that changes it. */
    val state: StateFlow<S> = mutableState.asStateFlow()

    private val effectChannel = Channel<Any>(Channel.BUFFERED)

    /** One-shot effects in the order they were sent; each is received by one collector once. */
    val effects: Flow<Any> = effectChannel.receiveAsFlow()

    /** Subscriptions that live as long as the view model. */
    protected val disposables = CompositeDisposable()

    /** Replaces the state with the result of [reducer] applied to the current one, atomically. */
    protected fun updateState(reducer: S.() -> S) {
        mutableState.update { it.reducer() }
    }

    /** Queues [effect] for the screen, suspending while the buffer is full. */
    protected suspend fun sendEffect(effect: Any) {
        effectChannel.send(effect)
    }

    override fun onCleared() {
        disposables.dispose()
        effectChannel.close()
        super.onCleared()
    }
}
