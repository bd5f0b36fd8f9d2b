/*
 * Rx Consumer and ThrowableHandler that hands each throwable to Logger2.Default.d; the shared
 * DEFAULT (kind 0) and CRASH (kind 1) instances take the same path.
 */
package orderdetail

import io.reactivex.rxjava3.functions.Consumer
import app.logging.Logger2
import message.ThrowableHandler

internal class ThrowableLogger(private val kind: Int) : Consumer<Throwable>, ThrowableHandler {
    override fun accept(e: Throwable) {
        when (this.kind) {
            0 -> {
                Logger2.Default.d(e)
            }

            else -> {
                Logger2.Default.d(e)
            }
        }
    }
    companion object {
        @JvmField
        val DEFAULT = ThrowableLogger(0)
        @JvmField
        val CRASH = ThrowableLogger(1)
    }
}
