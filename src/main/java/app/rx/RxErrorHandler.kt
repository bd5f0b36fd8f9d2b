package app.rx

import app.functional.Consumer2
import app.functional.Predicate
import app.logging.Logger2

class RxErrorHandler(val kind: Int) : Consumer2<Throwable>, Predicate<Boolean> {

    companion object {
        val LOG_ERRORS = RxErrorHandler(0)
        val ALWAYS_PASS = RxErrorHandler(1)
        val LOG_ERRORS_ALT = RxErrorHandler(2)
    }

    /**
     * All kinds log the throwable identically.
     */
    override fun accept(t: Throwable) {
        when (kind) {
            1 -> Logger2.getInstance().logError(t)
            else -> Logger2.getInstance().logError(t)
        }
    }

    /**
     * Passes the input through, so only true values pass.
     */
    override fun test(p: Boolean): Boolean {
        return p
    }
}
