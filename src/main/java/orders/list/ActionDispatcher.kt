/*
 * Sends calls from many callback interfaces to one target object. Where a method serves more than
 * one purpose, kind chooses the branch. Each branch casts target, and some also cast the argument,
 * to the type it needs, so a wrong target for a kind fails with ClassCastException. Database
 * branches open a transaction, mark it successful only after all their statements succeed, and end
 * it in finally, so an exception leaves the transaction unmarked.
 */
package orders.list

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineFactory
import app.dashboard2.DatabaseWork
import app.dispatch.ScopeRegistry
import app.dispatch2.TaskAdapter
import app.orders.PermissionsCallback
import app.presentation.BaseViewModel
import app.tasks.EventPersistence
import app.tasks.EventStore
import app.tasks.MetricsPersistence
import channels.SendScope
import cursors.RowCallback
import departments.bottom.DepartmentBottomViewModel
import images.ImageSource
import loading.Loader
import loading.LoaderFactory
import metrics.DropReason
import metrics.MetricsReport
import providers.ValueProvider
import refresh.RefreshListener
import ru.lanlalix.features.departments.map.DepartmentsMapFragment
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.features.order.map.department.OrderDeptMapFragment
import ru.lanlalix.features.profile.address.presentation.add.map.MapAddAddressFragment
import scheduling.WorkScheduler
import startup.WorkInitializer
import transport.DeliveryTarget
import upload.Uploader
import work.Action
import yads.bo1
import yads.bq2
import yads.c06
import yads.c62
import yads.cj0
import yads.ct1
import yads.dc3
import yads.eq2
import yads.f03
import yads.fc3
import yads.gd5
import yads.gs4
import yads.h84
import yads.hb4
import yads.iw4
import yads.iz3
import yads.jb4
import yads.jz3
import yads.kg6
import yads.ks3
import yads.ky2
import yads.lq_2
import yads.ne_2
import yads.nt_2
import yads.pe_2
import yads.t04
import yads.tt3
import yads.ub0
import yads.v13
import yads.vb4
import yads.vy3
import yads.vz2
import yads.ye6
import yads.yn0

/**
 * Shared implementation of several callback interfaces: [kind] selects the behaviour
 * and [target] is the object it acts on.
 */
class ActionDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Action,
    ValueProvider,
    LoaderFactory,
    PermissionsCallback,
    DatabaseWork,
    RefreshListener,
    tt3,
    nt_2,
    lq_2,
    v13,
    dc3,
    kg6,
    ct1,
    gd5,
    iz3,
    hb4 {

    override fun a_7(value: Any?): Int {
        return jz3.a(target as vz2, value as vy3)
    }

    override fun apply(value: Any?): Any? {
        return (target as f03).a(value as c06)
    }

    /**
     * Kind 3 handles the departments map, kind 5 the add-address map, and any other kind the order
     * department map. Permission counts as granted if either fine or coarse location maps to true;
     * a missing key or false counts as not granted. For example, fine false and coarse true gives
     * granted. Kind 5 only informs its view model, while the other two also notify their map
     * object when permission is granted.
     */
    override fun onPermissionsResult(result: Any?) {
        when (kind) {
            3 -> {
                val frag = target as DepartmentsMapFragment
                val permissions = result as Map<*, *>
                val granted =
                    (permissions["android.permission.ACCESS_FINE_LOCATION"] == true) ||
                        (permissions["android.permission.ACCESS_COARSE_LOCATION"] == true)
                frag.viewModel.onLocationPermissionResult(granted)
                if (granted) {
                    frag.mapPresenter?.onPermissionGranted()
                }
            }
            5 -> {
                val frag = target as MapAddAddressFragment
                val permissions = result as Map<*, *>
                val granted =
                    (permissions["android.permission.ACCESS_FINE_LOCATION"] == true) ||
                        (permissions["android.permission.ACCESS_COARSE_LOCATION"] == true)
                frag.viewModel.onLocationPermissionResult(granted)
            }
            else -> {
                val frag = target as OrderDeptMapFragment
                val permissions = result as Map<*, *>
                val granted =
                    (permissions["android.permission.ACCESS_FINE_LOCATION"] == true) ||
                        (permissions["android.permission.ACCESS_COARSE_LOCATION"] == true)
                frag.viewModel.onLocationPermissionResult(granted)
                if (granted) {
                    frag.mapController?.onPermissionGranted()
                }
            }
        }
    }

    /**
     * Kinds 6, 7 and 8 return from inside their branch. Any other kind leaves the when and runs
     * the scheduling code after it.
     */
    override fun runDatabaseWork(): Any? {
        when (kind) {
            6 -> {
                val receiver = (target as MetricsPersistence) as EventStore
                val builder = com.google.firebase.messaging.s_2()
                builder.c = null
                builder.d = ArrayList()
                builder.e = null
                builder.b = ""
                // This map and the builder are handed to RowCallback, which receives the rows read
                // from log_event_dropped.
                val droppedEvents = HashMap<Any?, Any?>()
                val db = receiver.getDatabase()
                db.beginTransaction()
                try {
                    val metrics = EventStore.readCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        ),
                        RowCallback(receiver, droppedEvents, builder, 13),
                    ) as MetricsReport
                    db.setTransactionSuccessful()
                    return metrics
                } finally {
                    db.endTransaction()
                }
            }
            7 -> {
                val receiver = (target as EventPersistence) as EventStore
                // The cutoff is the current time minus the maximum event age. For example, time
                // 10000 and max age 3000 give 7000, so events with timestamp_ms below 7000 are
                // counted and then deleted.
                val expirationMs = receiver.clock.getTime() - receiver.config.maxEventAgeMs
                val db = receiver.getDatabase()
                db.beginTransaction()
                try {
                    val selectArgs: Array<String?> = arrayOf(expirationMs.toString())
                    // The counts are recorded per transport before the delete. Both statements
                    // share selectArgs, so they use the same cutoff and the counts match the
                    // deleted rows.
                    db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectArgs,
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val eventCount = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            receiver.recordDroppedEvents(eventCount, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    }
                    val deleted = db.delete("events", "timestamp_ms < ?", selectArgs)
                    db.setTransactionSuccessful()
                    // The value returned is the number of event rows deleted.
                    return deleted
                } finally {
                    db.endTransaction()
                }
            }
            8 -> {
                // Kind 8 clears every dropped-event row and stamps last_metrics_upload_ms with the
                // current clock time. Both happen in one transaction, so they commit together or
                // not at all.
                val receiver = ((target as Uploader).metricsStore as MetricsPersistence) as EventStore
                val db = receiver.getDatabase()
                db.beginTransaction()
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    val ts = receiver.clock.getTime().toString()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=$ts").execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return (null)
            }
            else -> {}
        }
        // Default path: fetches delivery targets inside a transaction run through TaskAdapter(4),
        // then schedules each one with arguments 1 and false. With no targets, nothing is
        // scheduled.
        val initializer = target as WorkInitializer
        @Suppress("UNCHECKED_CAST")
        val targets = ((initializer.eventStore as EventPersistence) as EventStore)
            .runInTransaction(TaskAdapter(4)) as Iterable<DeliveryTarget>
        for (deliveryTarget in targets) {
            (initializer.scheduler as WorkScheduler).schedule(deliveryTarget, 1, false)
        }
        return (null)
    }

    /**
     * Reloads the fragment's orders through its view model, using the shared REFRESH_REQUEST
     * value.
     */
    override fun refreshOrders() {
        val frag = target as MyOrdersListFragment
        frag.viewModel.loadOrders(OrdersListDefaults.REFRESH_REQUEST)
    }

    /**
     * Kind 25 passes target to gs4.a; every other kind passes it to ks3.a as a vb4.
     */
    fun dispose() {
        when (kind) {
            25 -> {
                gs4.a(target as gs4)
            }
            else -> {
                ks3.a(target as vb4)
            }
        }
    }

    override fun createLoader(request: Any?): Loader {
        return com.bumptech.glide.d_2.f(target as ImageSource)
    }

    fun applyDrawable(drawable: Drawable) {
        fc3.a(target as SendScope, drawable)
    }

    override fun get(): Any? {
        return bo1.e(target as bo1)
    }

    /**
     * Kinds 13, 14, 16 and 17 pass target and param to the static bq2.a, and kind 15 calls that
     * method on target itself. Kind 20 goes to cj0.a, and any other kind goes to eq2.a.
     */
    override fun invoke(param: Any?) {
        when (kind) {
            13 -> {
                bq2.a((target as yn0), (param as iw4))
            }
            14 -> {
                bq2.a((target as ub0), (param as iw4))
            }
            15 -> {
                (target as bq2).a((param as iw4))
            }
            16 -> {
                bq2.a((target as h84), (param as iw4))
            }
            17 -> {
                bq2.a((target as ye6), (param as iw4))
            }
            20 -> {
                cj0.a((target as ne_2), (param as pe_2))
            }
            else -> {
                eq2.a((target as t04), (param as iw4))
            }
        }
    }

    /**
     * Kind 1 clears refreshPending before launching FetchOrdersContinuation in viewModelScope, so
     * the fetch is cancelled when the view model is cleared. Kind 4 and every other kind refresh
     * their view model with false.
     */
    override fun run() {
        when (kind) {
            1 -> {
                val receiver = target as OrdersListViewModel
                receiver.refreshPending = false
                CoroutineFactory.launch(receiver.viewModelScope, (null), FetchOrdersContinuation(receiver, (null), 3), 3)
            }
            4 -> {
                BaseViewModel.refresh((target as ScopeRegistry), false)
            }
            else -> {
                BaseViewModel.refresh((target as DepartmentBottomViewModel), false)
            }
        }
    }

    override fun a(value: Long): Long {
        return (target as ky2).a(value)
    }

    /**
     * Kind 26 reads the string through jb4.a; every other kind reads it through ks3.b.
     */
    override fun a_6(): String? {
        if (kind != 26) {
            return ks3.b(target as ks3)
        }
        return jb4.a((target as jb4))
    }

    override fun a(): List<*>? {
        return (c62.a((target as ArrayList<*>)))
    }
}
