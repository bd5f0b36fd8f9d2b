package logging

/**
 * The logger as Java callers and some Kotlin callers spell it: [logger] is the app's [Logger], and
 * [debug] writes a debug line through it.
 */
object AppLogger {

    @JvmField
    val logger: Logger = Logger

    /** A debug line; [args] fill the message's format specifiers. */
    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Logger.debug(message, *args)
}
