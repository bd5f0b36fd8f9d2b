package logging

import timber.log.Timber

/**
 * The app's logger. Every call hands on to Timber, whose planted trees (LogTree in the app) decide
 * where a line goes. [shared], [instance], [tree] and [main] name this same object, as the callers
 * spell it.
 */
object Logger {

    @JvmStatic
    val shared: Logger get() = this

    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    val tree: Logger get() = this

    @JvmStatic
    val main: Logger get() = this

    /** A debug line; [args] fill the message's format specifiers. */
    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(error: Throwable) = Timber.d(error)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(error: Throwable, message: String) = Timber.w(error, message)

    @JvmStatic
    fun error(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun error(error: Throwable, message: String) = Timber.e(error, message)

    /** A plain line at info level. */
    @JvmStatic
    fun log(message: String?) = Timber.i(message)

    @JvmStatic
    fun logMessage(message: String) = Timber.i(message)

    @JvmStatic
    fun logError(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun logThrowable(error: Throwable) = Timber.e(error)
}
