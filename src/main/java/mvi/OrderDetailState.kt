package mvi

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Base of a screen's view model in the MVI style: it holds the screen state [S] in [state],
 * replaces it through [setState], and sends one-off effects (navigation, dialogs) through
 * [effects] for the screen to receive once each. [A] is the type of the actions the screen hands
 * to its view model's onAction.
 */
abstract class OrderDetailState<S, A>(initialState: S) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)

    /** The current state, which the screen collects and redraws from. */
    val state: StateFlow<S> = mutableState.asStateFlow()

    /**
     * One-off effects. Buffered, so a send does not wait for the screen; each effect goes to one
     * receiver only.
     */
    val effects: Channel<Any> = Channel(Channel.BUFFERED)

    /**
     * Replaces the state with [reducer] applied to the current one, as `setState { copy(...) }`.
     * Atomic, so concurrent updates do not lose each other's changes.
     */
    fun setState(reducer: S.() -> S) {
        mutableState.update { it.reducer() }
    }
}
