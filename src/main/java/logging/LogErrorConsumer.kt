package logging

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * An Rx error callback that logs the error through [tree], so a failed background update ends
 * its subscription without crashing; [kind] is the caller's tag.
 */
class LogErrorConsumer(private val tree: Timber.Tree, private val kind: Int) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        tree.e(error)
    }
}
