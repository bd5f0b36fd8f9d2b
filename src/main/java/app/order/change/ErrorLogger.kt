/*
 * Error handler that passes every Throwable it receives to Logger2 and does nothing more.
 */
package app.order.change

import io.reactivex.rxjava3.functions.Consumer
import app.logging.Logger2
import message.ErrorHost as ErrorHandler

object ErrorLogger : ErrorHandler, Consumer<Throwable> {
    override fun accept(errorData: Throwable) {
        Logger2.log(errorData)
    }
}
