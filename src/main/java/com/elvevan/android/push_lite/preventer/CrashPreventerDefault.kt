/*
 * Each wrap call runs the given block, catches any Throwable, and hands it to the event manager as
 * an ExceptionEvent instead of letting it escape. The uncaught-handler members stay abstract for
 * subclasses.
 */
package com.elvevan.android.push_lite.preventer

import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.manager.EventManager
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KClass

abstract class CrashPreventerDefault(
    val analyticsEventManager: EventManager
) : CrashPreventer {

    override fun <T> wrap(input: T, function: () -> T): T {
        try {
            return function()
        } catch (exception: Throwable) {
            analyticsEventManager.transferExceptionEvent(ExceptionEvent(exception))
        }
        // Reached only when the block threw, so the caller gets its fallback: wrap(0) { 1 / x }
        // yields 0 when x is zero.
        return input
    }

    override fun wrap(function: () -> Unit) {
        try {
            function()
        } catch (exception: Throwable) {
            analyticsEventManager.transferExceptionEvent(ExceptionEvent(exception))
        }
    }

    override fun wrapCoBlocking(function: suspend () -> Unit) {
        // Blocks the calling thread until the suspending block finishes.
        runBlocking {
            try {
                function()
            } catch (exception: Throwable) {
                analyticsEventManager.transferExceptionEvent(ExceptionEvent(exception))
            }
        }
    }

    override fun wrapCoBlockingThrow(exceptionClass: KClass<out Throwable>, function: suspend () -> Unit) {
        runBlocking {
            try {
                function()
            } catch (exception: Throwable) {
                // Only an exact class match is rethrown, so a subclass of exceptionClass is still
                // caught and reported.
                if (exception::class.java == exceptionClass.java) {
                    throw exception
                }
                analyticsEventManager.transferExceptionEvent(ExceptionEvent(exception))
            }
        }
    }
}
