package app.order.edit

import app.logging.Logger2 as Logger
import app.streams.functions.EventConsumer

/**
 * Logs stream errors instead of rethrowing them.
 */
object ErrorLogger : EventConsumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.instance.log(error)
    }
}
