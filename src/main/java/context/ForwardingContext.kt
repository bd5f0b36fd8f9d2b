/*
 * Wraps a coroutine context and passes reads, folding, hashing and equality straight to it. Only
 * plus and minusKey add behaviour. Each builds the new context from the delegate and compares the
 * OrderDetailState before and after the change. When the old state is resettable and was replaced
 * or removed, its counter is zeroed. The result is then wrapped again.
 */
package context

import coroutine.ContextElement
import coroutine.ContextKey
import coroutine.CoroutineContext
import functions.DefinitionFunction
import state.OrderDetailState

class ForwardingContext(private val delegate: CoroutineContext) : CoroutineContext {

    override fun <R> fold(initial: R, operation: DefinitionFunction): R {
        return delegate.fold(initial, operation)
    }

    override fun get(key: ContextKey): ContextElement? {
        return delegate[key]
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return delegate.equals(other)
    }

    override fun minusKey(key: ContextKey): CoroutineContext {
        val result = delegate.minusKey(key)
        // Looked up through get, which reads the delegate, so old is the state from before the
        // change.
        val old = this[OrderDetailState] as OrderDetailState?
        val new = result[OrderDetailState] as OrderDetailState?
        // The previous state is reset when the resulting context holds a different one.
        if (old is ResettableState && old != new) {
            old.counter = 0
        }
        // Wrapping again keeps the reset check on every later plus or minusKey in the chain.
        return ForwardingContext(result)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        val result = delegate + context
        val old = this[OrderDetailState] as OrderDetailState?
        val new = result[OrderDetailState] as OrderDetailState?
        // The previous state is reset when the resulting context holds a different one.
        if (old is ResettableState && old != new) {
            old.counter = 0
        }
        // A state that is the same before and after, such as when an unrelated element is added,
        // keeps its counter.
        return ForwardingContext(result)
    }

    override fun toString(): String {
        return "ForwardingCoroutineContext(delegate=$delegate)"
    }
}
