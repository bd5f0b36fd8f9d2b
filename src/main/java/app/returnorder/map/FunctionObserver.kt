/*
 * Adapts a handler function into a LiveData Observer and forwards each value to it; kind 0 treats
 * the function as a ReturnOrderMapHandler, and any other kind as a ReturnOrderInputsHandler.
 */
package app.returnorder.map

import androidx.lifecycle.Observer
import app.returnorder.ui.ReturnOrderInputsHandler
import kotlin.jvm.internal.FunctionAdapter

// kind selects which handler type the wrapped function is
class FunctionObserver(private val function: (Any?) -> Any?, private val kind: Int) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (function as ReturnOrderMapHandler).invoke(value)
            else -> (function as ReturnOrderInputsHandler).invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> function as ReturnOrderMapHandler
        else -> function as ReturnOrderInputsHandler
    }

    /**
     * Two adapters are equal when their delegates are equal, so wrapping the same handler twice
     * gives matching observers and hashes.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
