/*
 * Holds two untyped slots, primary and secondary, whose contents depend on which constructor ran,
 * and most methods cast them back to the types their role needs, so a method called on an instance
 * built for another role fails at that cast. Roles include a lock-guarded work-token map, a
 * name-to-id cache, a failer for pending results and tasks, forwarding adapters for reactive
 * callbacks, annotation loaders that read protobuf extensions named by primary and resolve them
 * through secondary, a Retrofit provider and crash-reporting platform detection. Outside the
 * constructors, only stopSdm and getValue reassign a slot.
 */
package app.core3

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import androidx.work.z_2
import aq.x_2
import com.elvevan.android.push_lite.repo.push.arch.MainErrorParser
import com.elvevan.android.push_lite.repo.push.arch.ResultCallAdapterFactory
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.huawei.location.sdm.Sdm
import com.huawei.wisesecurity.ucs.credential.outer.HACapability
import com.squareup.moshi.Moshi
import app.core.y0_2
import hs.k0_2
import hs.w_2
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import work.s_2
import qr.j0_2
import qr.y_2
import ru.lanlalix.domain.entity.order.list.OrdersTab
import app.parcel2.v_2
import uq.g0_2
import uq.q0_2
import uq.t_2
import uq.v0_2
import v.b0_2
import v.f0_2
import w4.u1_2
import w4.u_2
import okhttp3.OkHttpClient

// Shared holder whose two slots take different roles depending on the constructor used.
class DispatchHolder : HACapability, yn.d_2, c8.h_2, vn.n_2, hs.i_2, mr.a_2, uo.a_2, mr.e_2, u_2 {
	companion object {
		@JvmField
		var reporter: yj.a_2? = null

		@JvmStatic
		fun fromList(list: List<*>): j0_2 {
			// An empty list yields the shared j0_2.d instance instead of a new wrapper, so empty
			// results share one object.
			if (list.isEmpty()) {
				return j0_2.d
			}
			return j0_2(list)
		}

		// The 0-based group, of groupSize items each, that holds the item at position total, as a
		// grid's span group index with every item one span wide: 5 in groups of 2 gives 2.
		@JvmStatic
		fun groupIndex(total: Int, groupSize: Int): Int {
			var filled = 0
			var groups = 0
			// Walks each position before total, counting completed groups; filled holds how many
			// items sit in the current open group and resets when it reaches groupSize. The
			// else-if branch can only fire when groupSize is below 1, since otherwise filled
			// resets before exceeding it.
			for (index in 0 until total) {
				if (++filled == groupSize) {
					groups++
					filled = 0
				} else if (filled > groupSize) {
					groups++
					filled = 1
				}
			}
			// The item at position total joins the open group unless one more item would overflow
			// it, in which case it starts the next group.
			return if (filled + 1 > groupSize) groups + 1 else groups
		}
	}

	@JvmField
	var primary: Any? = null

	@JvmField
	var secondary: Any? = null

	constructor()

	constructor(primary: Any?, secondary: Any?) {
		this.primary = primary
		this.secondary = secondary
	}

	/**
	 * Pairs a function with an empty concurrent map, for callers that keep the function's results
	 * keyed in secondary.
	 */
	constructor(function: Function1<*, *>) {
		primary = function
		secondary = ConcurrentHashMap<Any, Any>()
	}

	constructor(sourceElector: c8.g_2) {
		primary = sourceElector
	}

	/**
	 * The protocol's extension fields go in primary and a v0.j built from the module and class
	 * finder goes in secondary; the annotation-loading methods below read both.
	 */
	constructor(module: x_2, notFoundClasses: com.google.firebase.messaging.s_2, protocol: lr.a_2) {
		primary = protocol
		secondary = v0.j(module, notFoundClasses)
	}

	// Detects the development platform (Unity or Flutter) from the app's resources and assets.
	constructor(source: v0.j) {
		val context = source.c as Context
		// A resource id of 0 means the app has no Unity version string, so the Flutter asset check
		// runs instead.
		val unityVersionId = gf.g_2.d(context, "com.google.firebase.crashlytics.unity_version", "string")
		if (unityVersionId == 0) {
			if (context.assets != null) {
				try {
					// Only whether the asset opens matters; the stream is closed at once, and an
					// IOException means neither platform was found, leaving both slots null.
					val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
					stream?.close()
				} catch (e: IOException) {
					secondary = null
					primary = null
					return
				}
				secondary = "Flutter"
				primary = null
				// Priority 2 is Log.VERBOSE, so this message only appears when verbose logging is
				// enabled for the tag.
				if (Log.isLoggable("FirebaseCrashlytics", 2)) {
					Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
				}
				return
			}
			secondary = null
			primary = null
			return
		}
		// For Unity, secondary names the platform and primary holds the version string read from
		// the resource.
		secondary = "Unity"
		val version = context.resources.getString(unityVersionId)
		primary = version
		val message = "Unity Editor version is: " + version
		if (Log.isLoggable("FirebaseCrashlytics", 2)) {
			Log.v("FirebaseCrashlytics", message, null)
		}
	}

	constructor(variant: Int) {
		// Each variant picks the slot types one group of methods expects: 13 feeds the work-token
		// methods, 15 feeds idFor, 23 feeds failPendingResults, and any unlisted number gives two
		// SparseIntArrays for clear.
		when (variant) {
			6 -> {
				primary = f0_2()
				secondary = f0_2()
			}
			13 -> {
				primary = Any()
				secondary = LinkedHashMap<Any?, Any?>()
			}
			15 -> {
				primary = ConcurrentHashMap<String, Int>()
				secondary = AtomicInteger(0)
			}
			23 -> {
				primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
				secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
			}
			else -> {
				primary = SparseIntArray()
				secondary = SparseIntArray()
			}
		}
	}

	fun unblock2() {
		// Locks on this, as tryAcquire does, so a decrement cannot interleave with a
		// check-and-increment; each call is meant to follow a tryAcquire that returned true.
		synchronized(this) {
			(primary as AtomicInteger).decrementAndGet()
			if ((primary as AtomicInteger).get() < 0) {
				throw IllegalStateException("Unbalanced call to unblock() detected.")
			}
		}
	}

	fun tryAcquire(): Boolean {
		synchronized(this) {
			// Increments the counter in primary only while the flag in secondary is false; when
			// the flag is set, the count stays unchanged and false is returned.
			if (!(secondary as AtomicBoolean).get()) {
				(primary as AtomicInteger).incrementAndGet()
				return true
			}
		}
		return false
	}

	fun checkMultiValue(key: y0_2) {
		val value = (secondary as f0_2).g(key)
		if (value != null) {
			if (value !is b0_2) throw ClassCastException()
			val values = value.a
			if (value.b > 0) {
				if (values[0] == null) {
					throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
				}
				throw ClassCastException()
			}
		}
	}

	fun stopSdm() {
		// A null request means nothing was started or stop already ran, since a successful stop
		// clears primary; repeat calls just log.
		val request = primary as jh.a_2?
		if (request == null) {
			xh.b_2.f("SdmWrapper", "no need stop")
			return
		}
		val sdm = secondary as Sdm?
		if (sdm == null) {
			xh.b_2.c("SdmWrapper", "no sdm to stop")
			return
		}
		// The stop message, what 2 carrying the request, is posted only when the handler exists
		// and its thread is still alive, since a dead thread would never handle it.
		if (sdm.c != null) {
			val thread = sdm.g
			if (thread != null && thread.isAlive) {
				val handler: Handler = sdm.c
				com.huawei.location.sdm.b_2.b
				handler.obtainMessage(2, request).sendToTarget()
			}
		}
		// sdm.f is quit and cleared even when no message was posted, so that resource is always
		// released once a request is present.
		sdm.f.quitSafely()
		sdm.f = null
		primary = null
		xh.b_2.f("SdmWrapper", "sdm stop success")
	}

	fun failPendingResults(status: Status, force: Boolean) {
		val results = primary as Map<*, *>
		// Each map is copied while holding its own lock, so the loops below run without holding
		// either lock and cannot be disturbed by concurrent registration or removal.
		val resultsCopy = synchronized(results) { HashMap<Any?, Any?>(results) }
		val tasks = secondary as Map<*, *>
		val tasksCopy = synchronized(tasks) { HashMap<Any?, Any?>(tasks) }
		for ((key, value) in resultsCopy) {
			// Without force, only entries whose flag is true are failed; with force, every entry
			// is.
			if (!force && !(value as Boolean)) {
				continue
			}
			(key as BasePendingResult<*>).o(status)
		}
		for ((key, value) in tasksCopy) {
			if (!force && !(value as Boolean)) {
				continue
			}
			(key as cd.h_2).c(ApiException(status))
		}
	}

	override fun a(disposable: wn.b_2) {
		(primary as vn.n_2).a(disposable)
	}

	override fun apply(input: Any?): Any {
		val error = input as Throwable
		val repository = primary as a20.j
		val tab = secondary as OrdersTab
		// When the repository still has items for this tab, the error is replaced by a source
		// built from the repository and tab; otherwise a source wrapping the error is returned.
		if (!repository.a(tab).isEmpty()) {
			val source = a20.i_2(0, repository, tab)
			return go.o_2(source, 3)
		}
		val errorSource = ao.b_2(error)
		return go.o_2(errorSource, 2)
	}

	override fun b(container: z_2, callableProto: ar.b_2, kind: Int, parameterIndex: Int, proto: uq.y0_2): List<Any?> {
		// A missing extension list is treated as empty, so a callable with no stored annotations
		// yields an empty list; each annotation is resolved with the container's name resolver.
		val annotations = (proto.j((primary as lr.a_2).j) as List<uq.g_2>?) ?: emptyList()
		val result = ArrayList<Any?>(annotations.size)
		for (annotation in annotations) {
			result.add((secondary as v0.j).i(annotation, container.b as wq.e_2))
		}
		return result
	}

	override fun d(container: z_2, proto: t_2): List<Any?> {
		val annotations = (proto.j((primary as lr.a_2).h) as List<uq.g_2>?) ?: emptyList()
		val result = ArrayList<Any?>(annotations.size)
		for (annotation in annotations) {
			result.add((secondary as v0.j).i(annotation, container.b as wq.e_2))
		}
		return result
	}

	override fun e(classId: zq.b_2): mr.d_2? {
		val finder = primary as fq.b_2
		val components = secondary as sq.d_2
		val classData = dk.b_2.b(finder, classId, yq.f_2.g) ?: return null
		// The equality result is discarded; the method returns whatever components.f builds from
		// the found class data.
		gq.c_2.a(classData.a).equals(classId)
		return components.f(classData)
	}

	override fun f(proto: q0_2, nameResolver: wq.e_2): ArrayList<Any?> {
		val annotations = (proto.j((primary as lr.a_2).k) as List<uq.g_2>?) ?: emptyList()
		val result = ArrayList<Any?>(annotations.size)
		for (annotation in annotations) {
			result.add((secondary as v0.j).i(annotation, nameResolver))
		}
		return result
	}

	override fun g(container: z_2, proto: g0_2): List<Any?> {
		// The list is always empty here, so this method and h always return an empty list.
		val annotations = emptyList<uq.g_2>()
		val result = ArrayList<Any?>(annotations.size)
		for (annotation in annotations) {
			result.add((secondary as v0.j).i(annotation, container.b as wq.e_2))
		}
		return result
	}

	override fun get(): Any {
		val client = (primary as ua.a_2).get() as OkHttpClient
		val converter = (secondary as ua.a_2).get() as Moshi
		// Each get() asks both providers again and builds a new Retrofit instance; the result call
		// adapter is registered before the Moshi converter.
		val builder = Retrofit.Builder()
		val factory = ResultCallAdapterFactory(MainErrorParser)
		builder.addCallAdapterFactory(factory)
		val converterFactory = MoshiConverterFactory.create(converter)
		builder.addConverterFactory(converterFactory)
		builder.client(client)
		builder.baseUrl("https://mobile.edna.ru/api/push/")
		return builder.build()
	}

	override fun getValue(thisRef: Any, property: v_2): Any {
		val cached = secondary as g7.a_2?
		if (cached == null) {
			val created = (primary as c8.g_2).invoke(thisRef) as g7.a_2
			secondary = created
			return created
		}
		return cached
	}

	override fun h(container: z_2, proto: g0_2): List<Any?> {
		val annotations = emptyList<uq.g_2>()
		val result = ArrayList<Any?>(annotations.size)
		for (annotation in annotations) {
			result.add((secondary as v0.j).i(annotation, container.b as wq.e_2))
		}
		return result
	}

	override fun i(container: z_2, proto: g0_2, expectedType: y_2): Any? {
		return null
	}

	override fun j(container: z_2, proto: ar.b_2, kind: Int): List<Any?> {
		// Only validates the kind: an unknown message type, or a property proto whose kind ordinal
		// is not 1 to 3, throws; valid input still yields an empty list.
		if (proto !is uq.y_2) {
			if (proto !is g0_2) {
				throw IllegalStateException("Unknown message: $proto")
			}
			val ordinal = a4.g_2.d(kind)
			if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
				val kindName = when (kind) {
					1 -> "FUNCTION"
					2 -> "PROPERTY"
					3 -> "PROPERTY_GETTER"
					4 -> "PROPERTY_SETTER"
					else -> "null"
				}
				throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: $kindName")
			}
		}
		val annotations = emptyList<uq.g_2>()
		val result = ArrayList<Any?>(annotations.size)
		for (annotation in annotations) {
			result.add((secondary as v0.j).i(annotation, container.b as wq.e_2))
		}
		return result
	}

	// Collects the upstream flow and hands any caught failure to the error action.
	override suspend fun k(collector: hs.j) {
		val cause = k0_2.f(primary as hs.i_2, collector)
		// A null cause means the upstream finished without a caught failure, so the error action
		// is skipped.
		if (cause != null) {
			(secondary as w_2).invoke(collector, cause)
		}
	}

	override fun l(proto: v0_2, nameResolver: wq.e_2): ArrayList<Any?> {
		val annotations = (proto.j((primary as lr.a_2).l) as List<uq.g_2>?) ?: emptyList()
		val result = ArrayList<Any?>(annotations.size)
		for (annotation in annotations) {
			result.add((secondary as v0.j).i(annotation, nameResolver))
		}
		return result
	}

	override fun m(view: View, insets: u1_2): u1_2 {
		val listener = primary as wd.n_2
		val initial = secondary as wd.o_2
		// Copies the stored initial padding into a fresh object so the listener can change the
		// copy without altering the values kept for later inset passes.
		val padding = wd.o_2()
		padding.a = initial.a
		padding.b = initial.b
		padding.c = initial.c
		padding.d = initial.d
		return listener.c(view, insets, padding)
	}

	override fun n(container: z_2, proto: ar.b_2, kind: Int): List<Any?> {
		val protocol = primary as lr.a_2
		val list: List<uq.g_2>?
		if (proto is uq.l_2) {
			list = proto.j(protocol.b) as List<uq.g_2>?
		} else if (proto is uq.y_2) {
			list = proto.j(protocol.d) as List<uq.g_2>?
		} else {
			if (proto !is g0_2) {
				throw IllegalStateException("Unknown message: $proto")
			}
			val ordinal = a4.g_2.d(kind)
			list = if (ordinal == 1) {
				proto.j(protocol.e) as List<uq.g_2>?
			} else if (ordinal == 2) {
				proto.j(protocol.f) as List<uq.g_2>?
			} else if (ordinal == 3) {
				proto.j(protocol.g) as List<uq.g_2>?
			} else {
				throw IllegalStateException("Unsupported callable kind with property proto")
			}
		}
		val annotations = list ?: emptyList()
		val result = ArrayList<Any?>(annotations.size)
		for (annotation in annotations) {
			result.add((secondary as v0.j).i(annotation, container.b as wq.e_2))
		}
		return result
	}

	override fun o(container: z_2, proto: g0_2, expectedType: y_2): Any? {
		// A property without the constant-value extension gives null; otherwise the value is
		// converted to the expected type using the container's name resolver.
		val value = ek.a_2.e(proto, (primary as lr.a_2).i) as uq.d_2? ?: return null
		return (secondary as v0.j).t(expectedType, value, container.b as wq.e_2)
	}

	override fun onError(e: Throwable) {
		var error = e
		try {
			(secondary as ho.b_2).c.accept(error)
		} catch (inner: Throwable) {
			kk.b_2.p(inner)
			error = CompositeException(error, inner)
		}
		(primary as vn.n_2).onError(error)
	}

	override fun onEvent(context: Context, eventId: String, event: zj.b_2) {
		// The class lock guards the static reporter, so it is created once across all instances
		// with the first caller's context and secondary string.
		synchronized(DispatchHolder::class.java) {
			if (reporter == null) {
				reporter = yj.a_2(context, secondary as String?, g00.b_2(16))
			}
			val current = reporter
			if (current != null) {
				// When the policy in primary is REPORT_ALWAYS, the flag is cleared again on each
				// event before reporting.
				if (pk.a_2.REPORT_ALWAYS == primary as pk.a_2?) {
					bi.l_2.m("BaseReporter", "set OobeCheckOff.")
					current.b.c = false
				}
				reporter!!.b(context, event)
			}
		}
	}

	override fun onSuccess(value: Any?) {
		(primary as vn.n_2).onSuccess(value)
	}

	override fun p(container: s_2): ArrayList<Any?> {
		val annotations = (container.e.j((primary as lr.a_2).c) as List<uq.g_2>?) ?: emptyList()
		val result = ArrayList<Any?>(annotations.size)
		for (annotation in annotations) {
			result.add((secondary as v0.j).i(annotation, container.b as wq.e_2))
		}
		return result
	}

	fun containsWork(id: w7.j): Boolean {
		// The work-token methods all lock on the object in primary, set up by variant 13, which
		// guards the map in secondary.
		synchronized(primary!!) {
			return (secondary as LinkedHashMap<w7.j, o7.j>).containsKey(id)
		}
	}

	// Returns a stable id for the class, assigning a new one on first request.
	fun idFor(kClass: sp.d_2): Int {
		val ids = primary as ConcurrentHashMap<String, Int>
		val name = kClass.a()!!
		// The compute function is created on each call, but it is invoked only when the name has
		// no id yet.
		val compute = q2.k0_2(this, 12)
		val existing = ids[name]
		if (existing == null) {
			// Double-checked: the lock-free read handles hits, and the second read under the map's
			// lock stops two threads from assigning different ids to the same name.
			synchronized(ids) {
				var id: Number? = ids[name]
				if (id == null) {
					val created = compute.invoke(name)
					ids.putIfAbsent(name, (created as Number).toInt())
					id = created as Int
				}
				return id.toInt()
			}
		}
		return existing
	}

	fun clear() {
		(primary as SparseIntArray).clear()
	}

	fun removeByWorkSpecId(workSpecId: String): List<o7.j> {
		synchronized(primary!!) {
			val tokens = secondary as LinkedHashMap<w7.j, o7.j>
			val removed = LinkedHashMap<w7.j, o7.j>()
			// Matches are gathered first and removed in a second pass, because removing during
			// iteration would throw ConcurrentModificationException; the returned tokens keep
			// insertion order.
			for ((id, token) in tokens) {
				if (id.a == workSpecId) {
					removed[id] = token
				}
			}
			for (id in removed.keys) {
				(secondary as LinkedHashMap<w7.j, o7.j>).remove(id)
			}
			return removed.values.toList()
		}
	}

	fun removeWork(id: w7.j): o7.j? {
		synchronized(primary!!) {
			return (secondary as LinkedHashMap<w7.j, o7.j>).remove(id)
		}
	}

	fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
		val cardView = secondary as CardView
		// Stores the shadow insets, then sets the card's padding to shadow plus content padding
		// per side: a 4 shadow with 8 content padding on the left gives 12.
		cardView.e.set(left, top, right, bottom)
		val contentPadding: Rect = cardView.d
		CardView.a(
			cardView,
			left + contentPadding.left,
			top + contentPadding.top,
			right + contentPadding.right,
			bottom + contentPadding.bottom
		)
	}

	fun getOrCreateWorkInfo(id: w7.j): o7.j {
		synchronized(primary!!) {
			val tokens = secondary as LinkedHashMap<w7.j, o7.j>
			var token = tokens[id]
			// A missing id gets a new token stored under it, so repeat calls with the same id
			// return that same token until it is removed.
			if (token == null) {
				token = o7.j(id)
				tokens[id] = token
			}
			return token
		}
	}
}
