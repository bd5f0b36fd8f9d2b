/*
 * Logs each stream error through Logger.
 */
package app.address.form

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.logError(t)
    }
}
