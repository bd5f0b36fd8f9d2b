/*
 * One class serves several callback roles. In each method, payload and callbackTarget are cast to
 * different types, so the caller has to pair the constructor arguments with the interface the
 * object is used through. Mode is read only in onComplete(PendingTask). create builds a component
 * inside a trace section, and apply reads a batch of stored events and their metadata from SQLite.
 * The two onComplete methods react to finished tasks: config activation, a review request, the
 * payment screen, and location-settings checks.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Trace

import app.actions.ConfigUpdatedAction
import app.async.CompletionListener
import app.async.PendingTask
import app.components.ComponentSpec
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.continuations.ConfigContinuation
import location.callback.LocationSettingsAction
import app.handlers.TaskHandler
import app.hmstasks.HmsCompletionListener
import app.hmstasks.HmsTask
import timber.log.Timber
import app.location.LocationSettingsChecker
import app.remoteconfig.RemoteConfigManager
import app.results.SettingsResultCallback
import app.transport.EventRoute

import com.google.android.play.core.review.ReviewInfo
import com.huawei.hms.common.ApiException
import com.huawei.hms.location.LocationSettingsResponse

import db.EventPriority

import java.lang.ref.WeakReference
import java.util.UUID

import ru.velrovio.sdk.databinding.FragmentPaymentInfoBinding
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentInfoFragment
import ru.lanlalix.core.hms.LocationSettingsActivity

class TaskCompletionHandler(
    val mode: Int,
    val payload: Any,
    val callbackTarget: Any,
) : DatabaseFunction, CompletionListener, InstanceFactory, TaskHandler, HmsCompletionListener {

    /**
     * payload is the trace section name and callbackTarget is the spec whose factory builds the
     * instance. The finally block ends the section even when the factory throws.
     */
    override fun create(container: DependencyContainer): Any? {

        val name = payload as String

        val spec = callbackTarget as ComponentSpec

        try {
            Trace.beginSection(name)
            return spec.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * payload is the event store, callbackTarget is the route, and the argument is the open
     * database.
     */
    override fun apply(o: Any?): Any? {
        val store = payload as EventDatabase
        val route = callbackTarget as EventRoute
        val database = o as SQLiteDatabase
        val settings = store.settings
        // The first load takes up to batchSize events of the route's own priority.
        val list = store.loadEvents(database, route, settings.batchSize)

        // Fill the batch with events of the other priorities until the batch size is reached.
        for (priority in EventPriority.values()) {
            if (priority != route.priority) {
                // For example, with batchSize 10 and 4 events loaded first, the next priority is
                // asked for at most 6. If that load returns 6, remaining becomes 0 and the loop
                // stops.
                val remaining = settings.batchSize - list.size
                if (remaining <= 0) {
                    break
                }
                list.addAll(store.loadEvents(database, route.withPriority(priority), remaining))
            }
        }

        val map = HashMap<Long, MutableSet<EventMetadata>>()
        // For ids 3, 7 and 9 the selection becomes "event_id IN (3,7,9)"; commas go only between
        // ids.
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until list.size) {
            builder.append((list[i] as StoredEvent).id)
            if (i < list.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        val cursor = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            selection.toString(),
            null,
            null,
            null,
            null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var set = map[eventId]
                if (set == null) {
                    set = HashSet()
                    map[eventId] = set
                }
                // Rows are grouped by event id, so one event can collect several name/value pairs.
                set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }

        // Attach the stored metadata to each loaded event.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as StoredEvent
            val id = event.id
            // Events with no metadata rows stay exactly as loaded.
            if (!map.containsKey(id)) {
                continue
            }
            val eventBuilder = event.event.toBuilder()
            for (metadata in map.getValue(id)) {
                eventBuilder.addMetadata(metadata.name, metadata.value)
            }
            // The event is replaced in place through the iterator, so list order is kept. The id
            // and context are reused, and only the event is rebuilt with its metadata added.
            iterator.set(StoredEvent(id, event.context, eventBuilder.build()))
        }
        return list
    }

    override fun onComplete(task: PendingTask) {
        when (mode) {
            1 -> {
                // In mode 1, payload is the config manager and callbackTarget is the action run
                // after a successful update.
                val manager = payload as RemoteConfigManager
                val onUpdated = callbackTarget as ConfigUpdatedAction
                if (task.isSuccessful()) {
                    val tasks = arrayOfNulls<PendingTask>(2)
                    val config = manager.config
                    val activatedTask = config.activatedCache.load()
                    tasks[0] = activatedTask
                    val defaultsTask = config.defaultsCache.load()
                    tasks[1] = defaultsTask
                    // Both cache loads are passed along, and ConfigContinuation gets config plus
                    // both tasks and runs on config.executor.
                    com.bumptech.glide.d_2.k(tasks)
                        .continueWith(
                            config.executor,
                            ConfigContinuation(config, activatedTask, defaultsTask, 4)
                        )
                    // The action runs right after the continuation is scheduled, not when it
                    // finishes.
                    onUpdated.invoke()
                    val logger = Timber.Forest
                    logger.d("Config params updated: ${task.getResult()}")
                    logger.d("Fetch and activate succeeded")
                } else {
                    // On failure only the warning and the exception are logged; the action is not
                    // run.
                    val logger = Timber.Forest
                    logger.w("Config fetch failed")
                    logger.e(task.getException())
                }
            }
            2 -> PaymentInfoFragment.L(
                payload as PaymentInfoFragment,
                callbackTarget as FragmentPaymentInfoBinding,
                task
            )
            else -> {
                // In any other mode, payload is the review manager and callbackTarget is the
                // activity that hosts the flow.
                val reviewManager = payload as com.google.android.play.core.review.b_2
                val activity = callbackTarget as Activity
                if (task.isSuccessful()) {
                    // The result is cast to ReviewInfo only on success; a failed task is logged
                    // and no flow starts.
                    val flow = reviewManager.launchReviewFlow(activity, task.getResult() as ReviewInfo)
                    flow.addCompletionListener(LocationSettingsAction(26))
                } else {
                    Timber.e(task.getException())
                }
            }
        }
    }

    override fun onComplete(task: HmsTask) {
        val checker = payload as LocationSettingsChecker
        val callback = callbackTarget as SettingsResultCallback
        val pendingRequests = LocationSettingsChecker.pendingRequests
        // The callback is held weakly and stored on the checker before the status is read. Every
        // later report goes through callbackRef?.get(), so nothing is reported if the callback has
        // already been collected.
        checker.callbackRef = WeakReference(callback)
        val context = checker.context
        // Status 6 needs a user resolution, 8502 means the settings cannot be changed.
        try {
            val statusCode = (task.getResult() as LocationSettingsResponse)
                .getLocationSettingsStates().getStatus().getStatusCode()
            // Code 0 reports success(true).
            if (statusCode != 0) {
                if (statusCode != 6) {
                    if (statusCode == 8502) {
                        (checker.callbackRef?.get() as SettingsResultCallback?)
                            ?.error(Exception("SETTINGS_CHANGE_UNAVAILABLE"))
                    }
                } else {
                    // A random id keys the checker, held weakly, in the shared pendingRequests.
                    // The started activity receives that id and the status code as extras.
                    val id = UUID.randomUUID().toString()
                    pendingRequests.put(id, WeakReference(checker))
                    val intent = Intent(context, LocationSettingsActivity::class.java)
                    intent.putExtra("status", statusCode)
                    intent.putExtra("id", id)
                    intent.setFlags(268435456)
                    context.startActivity(intent)
                }
            } else {
                (checker.callbackRef?.get() as SettingsResultCallback?)?.success(true)
            }
        } catch (apiException: ApiException) {
            // The same codes are handled when the result throws: 6 starts the same activity flow,
            // 8502 reports SETTINGS_CHANGE_UNAVAILABLE, and any other code passes the ApiException
            // itself to error.
            val statusCode = apiException.statusCode
            if (statusCode != 6) {
                if (statusCode != 8502) {
                    (checker.callbackRef?.get() as SettingsResultCallback?)
                        ?.error(apiException)
                } else {
                    (checker.callbackRef?.get() as SettingsResultCallback?)
                        ?.error(Exception("SETTINGS_CHANGE_UNAVAILABLE"))
                }
            } else {
                val id = UUID.randomUUID().toString()
                pendingRequests.put(id, WeakReference(checker))
                val intent = Intent(context, LocationSettingsActivity::class.java)
                intent.putExtra("status", apiException.statusCode)
                intent.putExtra("id", id)
                intent.setFlags(268435456)
                context.startActivity(intent)
            }
        }
    }
}
