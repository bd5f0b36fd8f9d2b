/*
 * Logs each Throwable passed to accept as an error through Timber.
 */
package app.provider

import io.reactivex.rxjava3.functions.Consumer as Consumer2
import timber.log.Timber

object ThrowableLogger : Consumer2<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
