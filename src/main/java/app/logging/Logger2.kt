package app.logging

import timber.log.Timber

/**
 * The app's second logger front, handing every line on to Timber. [instance], [logger], [tree]
 * and [Default] name this same object, as the callers spell it.
 */
object Logger2 {

    @JvmStatic
    val instance: Logger2 get() = this

    @JvmStatic
    val logger: Logger2 get() = this

    @JvmStatic
    val tree: Logger2 get() = this

    @JvmStatic
    val Default: Logger2 get() = this

    /**
     * Every message goes out at info level with no throwable.
     */
    @JvmStatic
    fun log(message: String) {
        Timber.log(4, message)
    }

    /**
     * A caught error goes out at error level with its stack trace.
     */
    @JvmStatic
    fun log(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(error: Throwable) = Timber.d(error)

    @JvmStatic
    fun d(error: Throwable) = Timber.d(error)

    @JvmStatic
    fun i(message: String) = Timber.i(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun warn(message: String?) = Timber.w(message)

    @JvmStatic
    fun e(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun logError(error: Throwable) = Timber.e(error)
}
