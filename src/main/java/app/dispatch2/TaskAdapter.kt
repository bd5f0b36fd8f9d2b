/*
 * Groups small stateless callbacks behind one class that holds only `kind`. The two `a` overloads
 * that return a constructor or a component, and the one-argument `apply`, branch on `kind`; the
 * other members behave the same for every kind. The one-argument `apply` reads delivery contexts
 * from SQLite, encodes reports or session events to UTF-8 bytes, or maps a throwable to an empty
 * list. The companion exposes Insets sides as static functions.
 */
package app.dispatch2

import android.database.sqlite.SQLiteDatabase
import android.graphics.Insets
import android.util.Base64
import android.util.Log

import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import java.lang.reflect.Constructor
import java.nio.charset.Charset

import yads.l66
import yads.st3
import yads.xk0
import yads.zg1
import yads.zk0

import app.components.ComponentSource
import app.components.InstanceFactory
import app.functional.BiMapper
import app.functional.Mapper
import app.functional.Operation
import app.logging.Logger2
import app.reports.Report
import app.reports.ReportJson
import app.review.CompletedTask
import app.review.CompletionListener
import app.runtime.Condition
import app.sessions.CopyTrackingEffect
import app.sessions.SessionEvent
import app.sessions.SessionEventLogger
import app.sessions.SessionEvents
import app.tasks.DatabaseFunction
import app.transform.PayloadTransformer
import app.transport.DeliveryContext
import app.transport.Priorities

/**
 * Stateless adapter for several small interfaces; [kind] selects the body where several
 * callbacks share one method.
 */
class TaskAdapter(val kind: Int) : l66, st3, xk0, DatabaseFunction, PayloadTransformer, InstanceFactory, Mapper,
        Condition, CompletionListener, Operation, BiMapper {

        /**
         * The logger is not stored. This constructor only fixes kind 10, which makes the
         * one-argument apply encode session events.
         */
        constructor(logger: SessionEventLogger) : this(10)

        /**
         * Kind 2 returns zk0.c(); every other kind returns zk0.d().
         */
        override fun a(): Constructor<*> = when (kind) {
            2 -> zk0.c()
            else -> zk0.d()
        }

        /**
         * Kinds 12–13 and 15–17 pick specific registrar functions. Every other kind, 14 included,
         * uses the Abt registrar.
         */
        override fun registerComponents(source: ComponentSource): Any? = when (kind) {
            12 -> FirebaseSessionsRegistrar.b(source)
            13 -> FirebaseSessionsRegistrar.a(source)
            15 -> TransportRegistrar.c(source)
            16 -> TransportRegistrar.b(source)
            17 -> TransportRegistrar.a(source)
            else -> AbtRegistrar.a(source)
        }

        override fun apply(t: Any?): Any? = when (kind) {
            4 -> {
            // The join keeps only contexts that have at least one event, and DISTINCT collapses
            // the repeats the join produces. Column 0 is selected but never read.
            val cursor = (t as SQLiteDatabase).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>()
            )
            // The finally block closes the cursor even when a row fails to decode or build.
            try {
                val arrayList = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = DeliveryContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.priority = Priorities.fromValue(cursor.getInt(2))
                    val string = cursor.getString(3)
                    // Extras are stored as Base64 text and decoded with flag 0 (Base64.DEFAULT). A
                    // null column yields null extras, not an empty array.
                    builder.extras = if (string == null) null else Base64.decode(string, 0)
                    arrayList.add(builder.build())
                }
                arrayList
            } finally {
                cursor.close()
            }
            }
            9 -> {
            val report = t as Report
            // The report is encoded to a JSON string first, then converted to bytes in UTF-8.
            ReportJson.encoder.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
            10 -> {
            val session = t as SessionEvent
            // Every event is logged as SESSION_START without checking its type. The bytes come
            // from the encoded string in UTF-8.
            val sessionStartEventString = SessionEvents.encoder.encode(session)
            val sessionStart = CopyTrackingEffect.SESSION_START
            Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
            sessionStartEventString.toByteArray(Charsets.UTF_8)
            }
            else -> {
                // The cast throws ClassCastException for a non-Throwable argument. Otherwise the
                // throwable is dropped and an empty list is returned.
                t as Throwable
                emptyList<Any>()
            }
        }

        /**
         * Pairs the throwable with the integer, throwing ClassCastException if either argument has
         * another type.
         */
        override fun apply(throwable: Any?, value: Any?): Any? = Pair(throwable as Throwable, value as Int)

        /**
         * Logs the same message whatever the task's outcome, without inspecting the task.
         */
        override fun onComplete(task: CompletedTask) {
            Logger2.tree.info("ReviewFlow completed")
        }

        /**
         * Intentionally empty, so running this operation has no effect.
         */
        override fun run() {}

        /**
         * Always reports false, whatever the kind.
         */
        override fun b(): Boolean {
            return false
        }

        override fun a(o: Any?): Boolean = zg1.f(o as Long)

        override fun a(list: List<*>): Boolean = zg1.a(list)

        /**
         * Static accessors that read one side of an Insets each, callable from Java without an
         * instance.
         */
        companion object {
            @JvmStatic
            fun left(insets: Insets): Int = insets.left

            @JvmStatic
            fun top(insets: Insets): Int = insets.top

            @JvmStatic
            fun right(insets: Insets): Int = insets.right

            @JvmStatic
            fun bottom(insets: Insets): Int = insets.bottom
        }
    }
