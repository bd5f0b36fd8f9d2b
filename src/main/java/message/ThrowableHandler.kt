package message

/**
 * Handles an error that a stream or a task reports, for example by logging it.
 */
interface ThrowableHandler {

    fun accept(e: Throwable)
}
