/*
 * Declares ways to run code so that thrown errors are caught instead of crashing, plus a
 * process-wide uncaught-exception handler.
 */
package com.elvevan.android.push_lite.preventer

import kotlin.reflect.KClass

interface CrashPreventer {
    fun <T> wrap(input: T, function: () -> T): T
    fun wrap(function: () -> Unit)
    fun wrapCoBlocking(function: suspend () -> Unit)
    fun wrapCoBlockingThrow(exceptionClass: KClass<out Throwable>, function: suspend () -> Unit)

    fun enablePushLiteUncaughtExceptionHandler()
    val crashHandler: Thread.UncaughtExceptionHandler
}
