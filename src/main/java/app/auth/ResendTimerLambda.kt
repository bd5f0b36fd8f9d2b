/*
 * Runs one of seven view-model actions as a coroutine body, picked by variant. Most branches push
 * a StateReducer update or send a back-navigation command. Variant 1 instead loops once a second,
 * posting the remaining resend time until isResendBlocked turns false, then launches variant 0 and
 * returns.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.auth.routing.NavCommand
import app.reducers.StateReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class ResendTimerLambda(
    private val viewModel: PhoneAuthViewModel,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> viewModel.updateState(StateReducer(2, 12))

            1 -> {
                // Refreshes the resend countdown every second until resending is allowed again
                while (true) {
                    val v = viewModel
                    if (!v.isResendBlocked()) {
                        v.viewModelScope.launch(block = ResendTimerLambda(v, 0))
                        return
                    }

                    // prefs holds the millisecond time of the last send, keyed by phone number. A
                    // send 12 s ago gives 30 - 12 = 18. With nothing stored, the default 0 makes
                    // the elapsed time huge and secondsLeft strongly negative.
                    val secondsLeft = 30 - (
                            (Date().time - v.prefs.getLong(
                                v.state.value.phone,
                                0L
                            )) / 1000L
                            )

                    // Passes secondsLeft as the timeoutMillis argument, which variant 0 hands to a
                    // Wait update; launching keeps the loop from suspending on it.
                    v.viewModelScope.launch(block = TimeoutWaitLambda(v, secondsLeft, 0))

                    delay(1000L)
                }
            }

            2 -> viewModel.events.send(
                NavCommandHolder(
                    NavCommand.BACK
                )
            )

            3 -> viewModel.updateState(StateReducer(2, 13))

            4 -> viewModel.updateState(StateReducer(2, 14))

            5 -> viewModel.updateState(StateReducer(2, 18))

            else -> viewModel.updateState(StateReducer(2, 19))
        }
    }
}
