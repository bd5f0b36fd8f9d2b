package departments3

import logging.Logger
import app.functional.c_2

/**
 * Error consumer that only logs; the throwable is neither rethrown nor passed on.
 */
object ThrowableLogger : c_2<Throwable> {
    override fun accept(it: Throwable) {
        Logger.instance.error(it)
    }
}
