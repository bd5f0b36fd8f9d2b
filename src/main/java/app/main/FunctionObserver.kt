/*
 * Adapts a Kotlin function to a lifecycle Observer: onChanged passes each value to the function.
 * equals and hashCode go through the wrapped function via FunctionAdapter, so two observers that
 * wrap equal functions compare equal. Both kind values behave the same.
 */
package app.main

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver : Observer<Any?>, FunctionAdapter {
    constructor(function: Function1<Any?, Any?>, kind: Int) {
        this.kind = kind
        this.function = function
    }

    val kind: Int
    val function: Function1<Any?, Any?>
    override fun equals(other: Any?): Boolean =
        when (kind) {
            // The other object must be both an Observer and a FunctionAdapter; any other type is
            // unequal, even if it wraps the same function.
            0 -> if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }

            else -> if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> function
            else -> function
        }

    override fun hashCode(): Int =
        when (kind) {
            0 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function(value)
            else -> function(value)
        }
    }
}
