/*
 * Installs a handler that reports crashes through the event manager as the process-wide default.
 */
package com.elvevan.android.push_lite.preventer

import com.elvevan.android.push_lite.analytics.manager.EventManager

class CrashPreventerLite(
    analyticsEventManager: EventManager
) : CrashPreventerDefault(analyticsEventManager) {


    override fun enablePushLiteUncaughtExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    /**
     * The previous default handler is read once, at construction, so this handler falls back to
     * whichever one existed then.
     */
    override val crashHandler: Thread.UncaughtExceptionHandler =
        PushLiteUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler(), analyticsEventManager)

}
