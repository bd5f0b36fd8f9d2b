package app.ui.widgets

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Single stateless consumer that forwards every throwable to Timber.d.
 */
object ErrorLogConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.d(throwable)
    }
}
