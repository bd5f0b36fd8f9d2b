package app.rx

import app.device.SchedulersKt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Runs the source's work on [schedulers]' io scheduler and delivers its results on the main
 * thread, where the view models update their state and the screens draw it.
 */
fun <T : Any> Observable<T>.applySchedulers(schedulers: SchedulersKt): Observable<T> =
    subscribeOn(schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The [Single] form of [applySchedulers]: work on io, the result on the main thread. */
fun <T : Any> Single<T>.applySchedulers(schedulers: SchedulersKt): Single<T> =
    subscribeOn(schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The [Completable] form of [applySchedulers]: work on io, completion on the main thread. */
fun Completable.applySchedulers(schedulers: SchedulersKt): Completable =
    subscribeOn(schedulers.io()).observeOn(AndroidSchedulers.mainThread())
