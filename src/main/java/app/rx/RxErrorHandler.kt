/*
 * Serves as an Rx error consumer that logs each throwable through Timber, and as a predicate that
 * returns its input.
 */
package app.rx

import io.reactivex.rxjava3.functions.Consumer as Consumer2
import io.reactivex.rxjava3.functions.Predicate
import timber.log.Timber

class RxErrorHandler(val kind: Int) : Consumer2<Throwable>, Predicate<Boolean> {

    companion object {
        val LOG_ERRORS = RxErrorHandler(0)
        val ALWAYS_PASS = RxErrorHandler(1)
        val LOG_ERRORS_ALT = RxErrorHandler(2)
    }

    override fun accept(t: Throwable) {
        // Both branches log the same way, so no kind changes the result.
        when (kind) {
            1 -> Timber.e(t)
            else -> Timber.e(t)
        }
    }

    override fun test(p: Boolean): Boolean {
        return p
    }
}
