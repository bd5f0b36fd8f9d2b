package app.device

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The Rx schedulers that the view models and presenters are handed through Koin, so a test can
 * hand them others. [io] is where their loads and mapping run.
 */
class SchedulersKt {

    /** Reads Schedulers.io() on each call rather than caching it here. */
    fun io(): Scheduler = Schedulers.io()

    companion object {
        /**
         * Reads Schedulers.io() on each call rather than caching it here; the static form for
         * callers without an instance.
         */
        @JvmStatic
        fun ioScheduler(): Scheduler = Schedulers.io()
    }
}
