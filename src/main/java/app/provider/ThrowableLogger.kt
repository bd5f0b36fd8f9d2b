package app.provider

import app.functional.Consumer2
import app.logging.Logger2

/**
 * Passes every throwable to Logger2 as an error and does not rethrow it.
 */
object ThrowableLogger : Consumer2<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.instance.error(t)
    }
}
