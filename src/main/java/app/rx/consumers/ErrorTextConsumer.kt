package app.rx.consumers

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * The error half of a request whose failure the screen tells: the error is logged and its message
 * (empty when it has none) handed to [onError].
 */
class ErrorTextConsumer(private val onError: (String) -> Unit) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
        onError(error.message.orEmpty())
    }
}
