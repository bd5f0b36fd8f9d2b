package app.device

import io.TaskScheduler
import schedulers.SchedulerPool

/**
 * Reads SchedulerPool.io on each call rather than caching it here.
 */
public fun ioScheduler(): TaskScheduler = SchedulerPool.io
