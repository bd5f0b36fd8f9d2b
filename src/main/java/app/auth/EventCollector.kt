/*
 * Routes effects collected from a flow to two callbacks, in one of two modes chosen by constructor
 * parameter order. Each mode sends one effect kind to onEvent as a navigation value and turns the
 * other into a dismissal.
 */
package app.auth

import app.auth.routing.NavCommand
import checkout.ClosePage
import checkout.NavigateToWeb
import checkout.UiEffect
import kotlinx.coroutines.flow.FlowCollector

class EventCollector : FlowCollector<Any?> {
    private val variant: Int
    private val onEvent: (Any?) -> Unit
    private val onDismiss: () -> Unit

    @Suppress("UNCHECKED_CAST")
    constructor(onEvent: (NavCommand) -> Unit, onDismiss: () -> Unit) {
        variant = 0
        this.onEvent = onEvent as (Any?) -> Unit
        this.onDismiss = onDismiss
    }

    @Suppress("UNCHECKED_CAST")
    constructor(onDismiss: () -> Unit, onEvent: (String) -> Unit) {
        variant = 1
        this.onDismiss = onDismiss
        this.onEvent = onEvent as (Any?) -> Unit
    }

    /**
     * Casts value to the current mode's effect type, so a value of the other type throws
     * ClassCastException. The unchecked constructor casts hold only because each mode calls
     * onEvent with its own argument type.
     */
    override suspend fun emit(value: Any?): Unit = when (variant) {
        0 -> when (val event = value as AuthEffect) {
            is NavCommandHolder -> onEvent.invoke(
                event.command
            )
            // The log-in flow's other effect, EmptyState, closes the screen.
            else -> onDismiss()
        }

        else -> when (val effect = value as UiEffect) {
            ClosePage -> onDismiss()
            is NavigateToWeb -> onEvent.invoke(
                effect.url
            )
        }
    }
}
