package com.elvevan.android.push_lite.preventer

import android.util.Log
import com.elvevan.android.push_lite.analytics.data.events.EventLevel
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import java.util.regex.Pattern

/**
 * Catches all crashes and checks whether push-lite code appears in the stack trace
 * of the exception or its cause. If present, the crash is reported to analytics and
 * swallowed; otherwise it falls back to the previously installed default handler.
 */

class PushLiteUncaughtExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val analyticsEventManager: EventManager
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        val stack = mutableListOf<StackTraceElement>()
        stack.addAll(e.stackTrace.toList())
        // Only the direct cause is scanned; deeper causes in the chain are not.
        stack.addAll(e.cause?.stackTrace?.toList() ?: emptyList())
        if (stack.isNotEmpty()) {
            stack.forEach { stackTraceElement ->
                val className = stackTraceElement.className
                // The first matching frame decides; later frames are not checked.
                if (Pattern.compile(PUSH_LITE_IDENTIFIER).matcher(className).find()) {
                    analyticsEventManager.transferExceptionEvent(
                        ExceptionEvent(RuntimeException(e)).apply {
                            this.level = EventLevel.Error
                            this.mechanism = Mechanism(
                                handled = true,
                                type = "generic",
                                description = "PushLiteUncaughtExceptionHandler",
                                true
                            )
                        }
                    )
                    Log.d(TAG, "msg", e)
                    // Returning here skips the default handler, so it does not bring the process
                    // down; the crashing thread still ends.
                    return
                }
            }
        }

        // When no previous handler was installed, nothing further happens.
        defaultHandler?.uncaughtException(t, e)
    }
}

private const val PUSH_LITE_IDENTIFIER = "com.elvevan.android.push_lite.*"
private const val TAG = "CrashPreventer"
