/*
 * An RxJava Throwable consumer whose accept does nothing with the error in every mode, including
 * the shared DEFAULT and ALTERNATE instances.
 */
package app.order.ui

import io.reactivex.rxjava3.functions.Consumer as Consumer2

class ErrorConsumer(
    val mode: Int
) : Consumer2<Throwable> {
    override fun accept(t: Throwable) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        val DEFAULT = ErrorConsumer(0)

        val ALTERNATE = ErrorConsumer(1)
    }
}
