package disposables

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the subscription of one stream that was subscribed before it could be handed back (a timer
 * the view model starts with an observer of its own): the observer puts the upstream's disposable
 * in with [replace], and disposing the slot, before or after that, ends the subscription. [kind] is
 * the number the callers pass; every kind holds its subscription in the same way.
 */
class DisposableSlot(val kind: Int) : AtomicReference<Disposable>(), Disposable {

    /** Puts in [disposable]; it is disposed at once if the slot already was. */
    fun replace(disposable: Disposable) {
        DisposableHelper.replace(this, disposable)
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())
}
