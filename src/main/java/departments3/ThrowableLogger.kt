/*
 * Rx error consumer that logs every throwable it receives at error level.
 */
package departments3

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Logger.instance.error(it)
    }
}
