package app.presentation

import logging.Logger

/**
 * Both ids log the input as a Throwable; any other input type throws ClassCastException.
 */
class ErrorLogger(
    private val id: Int
) : yn.c_2<Any?> {
    override fun accept(input: Any?) {
        when (id) {
            0 -> {
                Logger.error(input as Throwable)
            }
            else -> Logger.error(input as Throwable)
        }
    }

    companion object {
        @JvmField
        val LOG_ONE: ErrorLogger = ErrorLogger(0)

        @JvmField
        val LOG_TWO: ErrorLogger = ErrorLogger(1)
    }
}
