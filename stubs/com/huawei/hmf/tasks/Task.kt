// Stand-in for Huawei HMS Core tasks (not served here): the result of an asynchronous HMS call.
package com.huawei.hmf.tasks

/**
 * An HMS call's task that is already complete when it is handed out: it holds its result, or,
 * since no Huawei services are on the device, the exception it failed with.
 */
class Task<TResult>(
    private val result: TResult?,
    private val exception: Exception?,
) {

    /** Returns the result, or null when the task failed. */
    fun c(): TResult? = result

    /**
     * Calls [listener] at once, since the task is already complete, and returns this task.
     */
    fun addListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        listener.onComplete(this)
        return this
    }

    companion object {
        /** A task that failed with [exception]. */
        internal fun <T> failed(exception: Exception): Task<T> = Task(null, exception)
    }
}

/**
 * Told when a [Task] completes, whether it succeeded or failed.
 */
interface OnCompleteListener<TResult> {
    /** [task] has completed. */
    fun onComplete(task: Task<TResult>)
}
