/*
 * Error consumer that passes each Throwable to the shared logger instance.
 */
package app.order.edit

import app.logging.Logger2 as Logger
import io.reactivex.rxjava3.functions.Consumer as EventConsumer

object ErrorLogger : EventConsumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.instance.log(error)
    }
}
