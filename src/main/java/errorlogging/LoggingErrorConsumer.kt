package errorlogging

import app.logging.Logger2
import io.reactivex.rxjava3.functions.Consumer

/**
 * The error half of a subscription whose failures are only logged: each error goes to [logger] as
 * an error. [kind] is the number the callers pass; every kind logs in the same way.
 */
class LoggingErrorConsumer(private val logger: Logger2, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        logger.log(error)
    }
}
