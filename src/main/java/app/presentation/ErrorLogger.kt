/*
 * Rx error consumer that logs each received value, cast to Throwable, through Timber. LOG_ONE and
 * LOG_TWO are the shared instances passed as error handlers by the connectivity subscriptions.
 */
package app.presentation

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorLogger(
    private val id: Int
) : Consumer<Any> {
    override fun accept(input: Any) {
        when (id) {
            0 -> {
                Timber.e(input as Throwable)
            }
            else -> Timber.e(input as Throwable)
        }
    }

    companion object {
        @JvmField
        val LOG_ONE: ErrorLogger = ErrorLogger(0)

        @JvmField
        val LOG_TWO: ErrorLogger = ErrorLogger(1)
    }
}
