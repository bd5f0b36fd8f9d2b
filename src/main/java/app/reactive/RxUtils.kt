package app.reactive

import app.device.SchedulersKt
import extensions.disposeSafely
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** The Rx plumbing that the return screen's view model uses. */
object RxUtils {

    /** Disposes [subscription] when there is one and it is still live. */
    @JvmStatic
    fun disposeSafely(subscription: Disposable?) = subscription.disposeSafely()

    /** [source] subscribed on [schedulers]' io scheduler, delivered on the main thread. */
    @JvmStatic
    fun <T : Any> withSchedulers(source: Observable<T>, schedulers: SchedulersKt): Observable<T> =
        source.subscribeOn(schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
