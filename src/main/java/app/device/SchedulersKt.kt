package app.device

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads Schedulers.io() on each call rather than caching it here.
 */
public fun ioScheduler(): Scheduler = Schedulers.io()
