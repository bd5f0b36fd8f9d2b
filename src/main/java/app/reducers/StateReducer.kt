package app.reducers

import app.provider.InitialScreenState
import app.provider.ReturnViewState
import app.provider.SendingScreenState

/**
 * The return screen's state changes, by [kind]: 27 a return is being sent (the submit button
 * off), 26 back to the form, which may be sent again.
 */
class StateReducer(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {
        val current = state as ReturnViewState
        return when (kind) {
            27 -> current.copy(submitButtonEnabled = false, returnState = SendingScreenState)
            else -> current.copy(submitButtonEnabled = true, returnState = InitialScreenState)
        }
    }
}
