package logging

import timber.log.Timber

/**
 * The logger as Java callers and some Kotlin callers spell it: [logger] is the app's [Logger], and
 * [debug] and [trace] write debug and verbose lines through Timber.
 */
object AppLogger {

    @JvmField
    val logger: Logger = Logger

    /** A debug line; [args] fill the message's format specifiers. */
    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Logger.debug(message, *args)

    /** A verbose line naming the method that called it, to trace which way a lookup went. */
    @JvmStatic
    fun trace() {
        val caller = Throwable().stackTrace.getOrNull(1)
        Timber.v("trace: %s", caller)
    }
}
