/*
 * Base for coroutine WorkManager workers: subclasses put their job in doWorkLite, and doWork runs
 * it, turning any Throwable it throws into an analytics exception event and a failed Result.
 */
package com.elvevan.android.push_lite

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.exception.PushServerInteractionException
import javax.inject.Inject

abstract class DefaultCoWorker(private val context: Context, workerParameters: WorkerParameters)
    :
    CoroutineWorker(context, workerParameters) {

    /**
     * Field-injected, so it must be set before doWork catches anything; reading it unset throws
     * UninitializedPropertyAccessException inside the catch block.
     */
    @Inject lateinit var analyticsEventManager: EventManager
    override suspend fun doWork(): ListenableWorker.Result {
        return try {
            doWorkLite()
        } catch (e: Throwable) {
            // The event is marked handled and synthetic, and its data names this base class and
            // doWorkLite rather than the concrete subclass that threw.
            analyticsEventManager.transferExceptionEvent(
                ExceptionEvent(e).apply {
                    mechanism =
                        Mechanism(
                            handled = true,
                            type = "Common worker throwable",
                            description = "Common handler for all types uncaught throwable in lite workers",
                            synthetic = true,
                            data =
                                mutableMapOf(
                                    "class" to DefaultCoWorker::class.simpleName!!,
                                    "function" to DefaultCoWorker::doWorkLite.name.plus("()")
                                )
                        )
                }
            )
            // Failure rather than retry, so WorkManager does not rerun the work after a throw.
            ListenableWorker.Result.failure()
        }
    }

    @Throws(PushServerInteractionException::class)
    abstract suspend fun doWorkLite(): ListenableWorker.Result
}
