package com.elvevan.android.push_lite.logger

import android.util.Log

/**
 * The push SDK's log. Lines go to Android's log under one tag, and only once the app has switched
 * logging on through the SDK's manifest meta-data flag, which the controller hands to
 * [setLoggable] at start.
 */
object Logger {

    private const val TAG = "PushLite"

    /** Put before every log tag ([IPushController.setLogPrefix]); empty by default. */
    @JvmField
    var TAG_PREFIX: String = ""

    private val tag: String
        get() = TAG_PREFIX + TAG

    @Volatile
    private var loggable = false

    @JvmStatic
    fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    /** A debug line; with [args], [message] is a format string (`%s`) they fill in. */
    @JvmStatic
    fun d(message: Any?, vararg args: Any?) {
        if (loggable) Log.d(tag, if (args.isEmpty()) message.toString() else message.toString().format(*args))
    }

    @JvmStatic
    fun i(message: String) {
        if (loggable) Log.i(tag, message)
    }

    @JvmStatic
    fun w(message: String?) {
        if (loggable) Log.w(tag, message.toString())
    }

    @JvmStatic
    fun e(message: String) {
        if (loggable) Log.e(tag, message)
    }

    @JvmStatic
    fun e(error: Throwable, message: String) {
        if (loggable) Log.e(tag, message, error)
    }

    /** An error line under the caller's own [tag]. */
    @JvmStatic
    fun e(tag: String, message: Any?) {
        if (loggable) Log.e(tag, message.toString())
    }
}
