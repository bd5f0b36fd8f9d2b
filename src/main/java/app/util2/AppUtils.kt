/*
 * Gathers static helpers for Kotlin and Java callers: building and running continuations for a
 * suspend block, reading names out of a StringTable, precondition checks that throw jsoup's
 * ValidationException, JsonObject put helpers, and a layout-suppression call guarded by one shared
 * flag. The two coroutine helpers choose their wrapper the same way, by whether the completion's
 * context is EmptyCoroutineContext. suppressTransitions is the only mutable state.
 */
package app.util2

import android.os.Build
import android.view.ViewGroup
import continuations.ContextualContinuation
import continuations.CreatedContinuation
import continuations.DirectContinuation
import continuations.IntrinsicContinuation
import coroutines.Continuation as InterceptableContinuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import metadata.StringTable
import naming.ClassId
import naming.NameResolver
import org.jsoup.helper.ValidationException
import transition.ColorFilterFactory

object AppUtils {

    @JvmStatic
    fun createCoroutine(
        receiver: Continuation<Any?>,
        completion: Continuation<Any?>,
        block: suspend Any?.() -> Any?
    ): Continuation<Any?> {

        // A compiled suspend lambda builds its own continuation from receiver and completion; only
        // other blocks get one of the two wrappers below.
        if (block is ContinuationImpl) {
            return block.create(receiver, completion)
        }

        val ctx = completion.context

        return if (ctx === EmptyCoroutineContext) {
            CreatedContinuation(completion, receiver, block)
        } else
            IntrinsicContinuation(completion, ctx, block, receiver)
    }

    @JvmStatic
    fun parseRange(strings: StringTable, index: Int): ClassId {
        return ClassId.of(
            strings.getPackageName(index),
            strings.getClassName(index)
        )
    }

    @JvmStatic
    fun readTypedString(strings: StringTable, index: Int): NameResolver {
        return NameResolver.of(strings.getString(index))
    }

    @JvmStatic
    fun unwrapIntercepted(
        c: Continuation<Any?>
    ): Continuation<Any?> {
        // Falls back to c itself when it is not an InterceptableContinuation or when intercepted()
        // gives null.
        val cont = c as? InterceptableContinuation
        val interceptor = cont
        return interceptor?.intercepted() ?: c
    }

    @JvmStatic
    public fun requireTrue(condition: Boolean) {
        if (!condition) throw ValidationException("Must be true")
    }

    /**
     * Both null and "" throw, but a string of spaces passes.
     */
    @JvmStatic
    public fun requireNotEmpty(string: String?) {
        if (string.isNullOrEmpty()) throw ValidationException("String must not be empty")
    }

    @JvmStatic
    public fun requireNotEmpty(string: String?, msg: String) {
        if (string.isNullOrEmpty()) throw ValidationException(msg)
    }

    @JvmStatic
    public fun requireNonNull(obj: Any?) {
        if (obj == null) throw ValidationException("Object must not be null")
    }


    @JvmStatic
    public inline fun JsonObject.putBoolean(key: String, value: Boolean?) {
        // isString = false stores the value as an unquoted literal, so true is written as true
        // rather than "true".
        put(key, JsonLiteral(value, false))
    }

    @JvmStatic
    public inline fun JsonObject.putNumber(key: String, value: Number?) {
        put(key, JsonLiteral(value, false))
    }

    // Below API 29 the call may be missing; after the first NoSuchMethodError it is skipped.
    @JvmField
    var suppressTransitions = true

    /**
     * From Android Q the call is made directly. Below Q it is tried until the first
     * NoSuchMethodError, which clears suppressTransitions so that no later call on any ViewGroup
     * tries again; other exceptions still propagate.
     */
    @JvmStatic
    fun ViewGroup.suppressLayout(suppress: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ColorFilterFactory.suppressLayout(this, suppress)
        } else if (suppressTransitions) {
            try {
                ColorFilterFactory.suppressLayout(this, suppress)
            } catch (e: NoSuchMethodError) {
                suppressTransitions = false
            }
        }
    }

    /**
     * Runs block straight away with value as its receiver, after wrapping completion the way
     * createCoroutine does, and returns whatever the block returns.
     */
    @JvmStatic
    fun contracts_callSuspend(block: suspend Any?.() -> Any?, value: Any?, completion: Continuation<Any?>): Any? {
        val ctx = completion.context

        val wrapped: ContinuationImpl = if (ctx === EmptyCoroutineContext) {
            DirectContinuation(
                completion
            )
        } else {
            ContextualContinuation(completion, ctx)
        }

        @Suppress("UNCHECKED_CAST")
        return (block as Function2<Any?, Continuation<Any?>, Any?>)
            .invoke(value, wrapped)
    }

    /**
     * Returns input + 1 for inputs 0, 1 or 2; for example, input 2 matches u = 2 and gives 3. Any
     * other input, such as -5 or 7, gives 1.
     */
    @JvmStatic
    fun findMatchingValue(input: Int): Int {
        for (value in intArrayOf(1, 2, 3)) {
            val u = value - 1
            if (u == input) {
                return value
            }
        }
        return 1
    }
}
