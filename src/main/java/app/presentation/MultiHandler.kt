/*
 * Gathers many unrelated callbacks into one class whose behaviour depends on the integer kind and
 * the untyped target given at construction. Most methods cast target to the one type they need, so
 * a mismatched pairing fails with a ClassCastException at call time. The code covers several
 * areas: scheduling lazy-list prefetch, sending wallet requests through a Parcel, crash-report
 * breadcrumbs and settings callbacks, an image memory-cache lookup and its key builder, window
 * insets, and transforms on a layer object. kind and target are the only fields. a(...) can
 * replace target, and b(...) later reads it back.
 */
package app.presentation

import addresses.AddressRepository
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Region
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import d2.f0_2
import app.storage.state.n_2
import fb.s_2
import gf.p_2
import gf.q_2
import gf.y_2
import app.core.k2_2
import app.core.v_2
import app.ui.compose2.a0_2
import app.ui.compose2.l0_2
import app.ui.compose2.m0_2
import app.ui.compose2.p0_2
import java.security.SecureRandom
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import order.OrderFormState
import org.json.JSONException
import org.json.JSONObject
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.order.edit.order.EditOrderFragment
import ru.lanlalix.features.profile.address.data.dto.AddressDto
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdSearchToolbar
import ru.lanlalix.ui.components.DpdToolbar
import toolbar.NoConnectionErrorView
import u1.o_2
import u8.w_2
import w4.r1_2
import w4.s0_2
import w4.u1_2
import w4.u_2

/**
 * A single instance serves only the interfaces whose methods match its kind and target. The other
 * methods throw when called, because their casts fail.
 */
class MultiHandler : yn.c_2, zb.k, yn.d_2, ef.b_2, ff.a_2, ef.a_2, hs.i_2, cd.f_2, u_2, ib.b_2 {

    /**
     * Chooses a branch in both accept overloads, in apply and f, and in the one-argument
     * constructor. Values that match no branch take the else path. It cannot change after
     * construction.
     */
    @JvmField
    val kind: Int

    /**
     * Shared by every method. It is var only because a(...) replaces it with the breadcrumb
     * receiver.
     */
    @JvmField
    var target: Any?

    // The third argument is not stored.
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The Boolean is ignored and target starts as null. Until a(...) stores a receiver, b(...)
     * returns at once and every cast to a non-null type throws.
     */
    constructor(kind: Int, target: Boolean) {
        this.kind = kind
        this.target = null
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind

        // Kind 13 starts with a counter at zero. Every other kind gets an empty Region, so this
        // constructor never leaves target null.
        target = when (kind) {
            13 -> {
                AtomicInteger(0)
            }

            else -> {
                Region()
            }
        }
    }

    companion object {
        @JvmStatic
        fun schedulePrefetch(handler: MultiHandler, index: Int): a0_2 {
            val state = handler.target as h0.u_2
            val snapshot = o_2.e()
            val readObserver = snapshot?.e()
            val nonObservable = o_2.h(snapshot)
            // Reads the layout info without registering the read with the snapshot observer.
            val layoutInfo = try {
                (state.f as k2_2).value as h0.o_2
            } finally {
                // Runs in finally, so the snapshot call restores its previous arguments even when
                // the value cast throws.
                o_2.k(snapshot, nonObservable, readObserver)
            }
            val prefetchState = state.p
            val constraints = layoutInfo.j
            val highPriority = state.d
            val onPrefetched = fm.a_2(index, layoutInfo)
            val scheduler = prefetchState.c
            if (scheduler != null) {
                val subcomposition = prefetchState.b
                val executor = scheduler.e as m0_2
                val isQueue = executor is i0.a_2
                val request = l0_2(scheduler, index, subcomposition, onPrefetched)
                // The constraints come from the layout info read above, so a request built here
                // uses the most recent layout.
                request.d = u3.a_2(constraints)
                // An i0.a_2 executor receives the request wrapped with priority 1 when state.d is
                // true and 0 otherwise. The queue posts itself to b only while d is false, then
                // sets d. Requests added back to back therefore cause a single post.
                if (isQueue) {
                    if (highPriority) {
                        val queue = executor as i0.a_2
                        queue.c.add(p0_2(1, request))
                        if (!queue.d) {
                            queue.d = true
                            queue.b.post(queue)
                        }
                    } else {
                        val queue = executor as i0.a_2
                        queue.c.add(p0_2(0, request))
                        if (!queue.d) {
                            queue.d = true
                            queue.b.post(queue)
                        }
                    }
                } else {
                    // Any other executor gets the request directly, and no priority wrapper is
                    // used.
                    executor.a(request)
                }
                // Logs the prefetch index under this fixed label, whether or not the queue was
                // posted.
                a3.c_2.o(index, "compose:lazy:schedule_prefetch:index")
                return request
            }
            return i0.e_2.a
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

    /**
     * Registers the receiver that b(...) uses later. Breadcrumbs are dropped while target is null.
     * The debug message is written only when that tag allows DEBUG logging.
     */
    override fun a(receiver: q_2?) {
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * client and completion are cast before the branch, so both must have these types for every
     * kind. Kind 2 sends an IsReadyToPayRequest, and any other kind sends a PaymentDataRequest.
     */
    override fun accept(client: Any?, completion: Any?) {
        val walletClient = client as tc.e_2
        val taskSource = completion as cd.h_2

        when (kind) {
            2 -> {
                val arg = target as IsReadyToPayRequest
                val callback = tc.d_2(0, taskSource)

                try {
                    val service = walletClient.n() as tc.b_2
                    val extras: Bundle = walletClient.x()
                    // Layout: interface token, then a 1 flag before the request, then a 1 flag
                    // before the extras, then the callback binder. The receiving side reads in
                    // this order, so the order must not change.
                    val parcel: Parcel = Parcel.obtain()
                    parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
                    parcel.writeInt(1)
                    arg.writeToParcel(parcel, 0)
                    parcel.writeInt(1)
                    extras.writeToParcel(parcel, 0)
                    parcel.writeStrongBinder(callback)
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel. The result
                        // comes back only through callback.
                        service.a.transact(14, parcel, null, 1)
                    } finally {
                        // The parcel is recycled even when transact throws, so an error never
                        // leaks it.
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e)
                    // A failed binder call still completes the task, through the same callback
                    // with Status.g and false.
                    callback.B(Status.g, false)
                }
            }

            else -> {
                val arg2 = target as PaymentDataRequest

                val extras = walletClient.x()
                // This extra is added before the request is written into the parcel. It is the
                // only difference between the two branches apart from the request type and
                // transaction code.
                extras.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
                val callback = tc.d_2(1, taskSource)
                try {
                    val service = walletClient.n() as tc.b_2
                    val parcel: Parcel = Parcel.obtain()
                    parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
                    parcel.writeInt(1)
                    arg2.writeToParcel(parcel, 0)
                    parcel.writeInt(1)
                    extras.writeToParcel(parcel, 0)
                    parcel.writeStrongBinder(callback)
                    try {
                        service.a.transact(19, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e2: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException getting payment data", e2)
                    // The failure path reports Status.g with null payment data.
                    callback.p(Status.g, null)
                }
            }
        }
    }

    override fun apply(obj: Any?): Any? {
        when (kind) {
            6 -> {
                // Kind 6 maps each element with the repository's mapper and keeps the list order.
                // An empty list gives an empty list, and an element that is not an AddressDto
                // throws ClassCastException.
                val mapper = (target as AddressRepository).mapper
                return (obj as List<*>).map { dto ->
                    mapper.map(dto as AddressDto)
                }
            }

            else -> {
                // Every other kind wraps obj in a one-element array and passes it to the zipper
                // function held in the target's c field.
                val apply = ((target as ho.a_2).c as a20.b_2).apply(arrayOf<Any?>(obj))
                Objects.requireNonNull(apply, "The zipper returned a null value")

                return apply
            }
        }
    }

    override fun b(bundle: Bundle?, str: String?) {
        // Breadcrumbs are skipped quietly until a(...) has stored a receiver. A null bundle still
        // throws from the !! below, and that is not caught.
        val receiver = target as q_2? ?: return

        try {
            val bundleToJson = bundleToJson(bundle!!, str)
            val string = "\$A\$:$bundleToJson"
            val core = receiver.a
            // The timestamp is relative to core.d. For example, a clock of 5000 ms with d = 1200
            // gives 3800.
            val timestamp = System.currentTimeMillis() - core.d
            core.o.a.a(p_2(core, timestamp, string, 0))
        } catch (unused: JSONException) {
            Log.w(
                "FirebaseCrashlytics",
                "Unable to serialize Firebase Analytics event to breadcrumb.",
                null
            )
        }
    }

    fun touchTarget() {
        // Fails when the target is missing or of another type.
        target as v_2
    }

    /**
     * Returns a cached entry for cacheKey only if it matches the requested size, scale and
     * precision. It returns null when the request's cache policy does not allow reads, when
     * nothing is found, or when the entry fails the checks.
     */
    fun readFromMemoryCache(
        request: i9.g_2,
        cacheKey: d9.a_2,
        size: j9.h_2,
        scale: j9.g_2,
    ): d9.b_2? {
        val cachePolicy: i9.b_2 = request.i
        val precision: j9.d_2 = request.q
        if (!cachePolicy.b) {
            return null
        }
        val memoryCache = (target as u8.q_2).c()
        val cached: d9.b_2? = if (memoryCache != null) {
            // Both lookups happen under memoryCache.c, so no other holder of that lock can change
            // either store during the lookup.
            synchronized(memoryCache.c) {
                var value: d9.b_2?
                val strongValue =
                    ((memoryCache.a.d as d9.e_2).d as LinkedHashMap<Any?, Any?>)[cacheKey] as d9.d_2?
                value = if (strongValue != null) d9.b_2(strongValue.a, strongValue.b) else null
                // Falls back to the secondary cache entries stored for this key.
                if (value == null) {
                    val secondaryCache = memoryCache.b
                    val entries = secondaryCache.a[cacheKey] as ArrayList<*>?
                    if (entries != null) {
                        val count = entries.size
                        var index = 0
                        while (true) {
                            if (index >= count) {
                                value = null
                                break
                            }
                            // Entries are checked in list order. The first one whose reference
                            // still returns an image wins. secondaryCache.b() then runs whether or
                            // not a match was found.
                            val entry = entries[index] as d9.g_2
                            val image = entry.a.get() as u8.j?
                            value = if (image != null) d9.b_2(image, entry.b) else null
                            if (value != null) {
                                break
                            }
                            index++
                        }
                        secondaryCache.b()
                    } else {
                        value = null
                    }
                }
                // When value.a.a() is false, the key is removed from both stores. The running size
                // in c is reduced by h(...) for the removed entry so it stays in step.
                if (value != null && !value.a.a()) {
                    synchronized(memoryCache.c) {
                        val strongCache = memoryCache.a.d as d9.e_2
                        val removed = (strongCache.d as LinkedHashMap<Any?, Any?>).remove(cacheKey)
                        if (removed != null) {
                            strongCache.c = strongCache.d() - strongCache.h(cacheKey, removed)
                            strongCache.a(cacheKey, removed, null)
                        }
                        memoryCache.b.a.remove(cacheKey)
                    }
                }
                value
            }
        } else {
            null
        }

        if (cached != null) {
            val image = cached.a
            val bitmapImage = if (image is u8.a_2) image else null
            val valid: Boolean = run check@{
                if (bitmapImage != null) {
                    val config: Bitmap.Config? = bitmapImage.a.config
                    // A null config counts as ARGB_8888, so only a bitmap that really is HARDWARE
                    // is rejected, and only when the request option i9.i_2.f is false.
                    if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE &&
                        !(u8.m_2.d(request, i9.i_2.f) as Boolean)
                    ) {
                        return@check false
                    }
                }
                // Keys built with the "coil#size" extra in computeCacheKey must match the
                // requested size string exactly. No scaling check is done for them.
                val sizeKey = cacheKey.b["coil#size"] as String?
                if (sizeKey != null) {
                    sizeKey == size.toString()
                } else {
                    val isSampled = cached.b["coil#is_sampled"] as? Boolean
                    // Parsed as isSampled || (size is not j9.h_2.c && precision is not INEXACT).
                    // Entries that are not sampled and are requested at j9.h_2.c or with INEXACT
                    // precision are accepted without the scaling check.
                    if ((isSampled ?: false) || size != j9.h_2.c && precision != j9.d_2.INEXACT) {
                        val width = image.width
                        val height = image.height
                        val maxSize: j9.h_2 =
                            if (image is u8.a_2) u8.m_2.d(request, i9.h_2.b) as j9.h_2 else j9.h_2.c
                        // A dimension that is not a j9.a_2 pixel value counts as Int.MAX_VALUE.
                        // The result is then capped by the image's max-size option on the same
                        // axis.
                        val requestWidth = size.a
                        val requestWidthPx = if (requestWidth is j9.a_2) requestWidth.a else Int.MAX_VALUE
                        val maxWidth = maxSize.a
                        val dstWidth =
                            Math.min(requestWidthPx, if (maxWidth is j9.a_2) maxWidth.a else Int.MAX_VALUE)
                        val requestHeight = size.b
                        val requestHeightPx = if (requestHeight is j9.a_2) requestHeight.a else Int.MAX_VALUE
                        val maxHeight = maxSize.b
                        val dstHeight =
                            Math.min(requestHeightPx, if (maxHeight is j9.a_2) maxHeight.a else Int.MAX_VALUE)
                        var multiplier: Double = dstWidth.toDouble() / width
                        val heightMultiplier: Double = dstHeight.toDouble() / height
                        // If either target dimension is unbounded, the FIT ordinal is forced.
                        // Ordinal 0 keeps the larger of the two multipliers and ordinal 1 keeps
                        // the smaller. For example, a 200x100 image with a 100x100 target gives
                        // multipliers 0.5 and 1.0. Ordinal 1 keeps 0.5 with a difference of 100.
                        val ordinal =
                            (if (dstWidth != Int.MAX_VALUE && dstHeight != Int.MAX_VALUE) scale else j9.g_2.FIT)
                                .ordinal
                        val difference: Int
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw NoWhenBranchMatchedException()
                            }
                            if (multiplier < heightMultiplier) {
                                difference = Math.abs(dstWidth - width)
                            } else {
                                difference = Math.abs(dstHeight - height)
                                multiplier = heightMultiplier
                            }
                        } else if (multiplier > heightMultiplier) {
                            difference = Math.abs(dstWidth - width)
                        } else {
                            difference = Math.abs(dstHeight - height)
                            multiplier = heightMultiplier
                        }
                        var result = true
                        // A difference of at most one pixel always passes. Otherwise precision
                        // ordinal 0 needs a multiplier of exactly 1.0, and ordinal 1 accepts any
                        // multiplier up to 1.0. In the 200x100 example, only ordinal 1 passes.
                        if (difference > 1) {
                            val precisionOrdinal = precision.ordinal
                            if (precisionOrdinal != 0) {
                                if (precisionOrdinal != 1) {
                                    throw NoWhenBranchMatchedException()
                                }
                                if (!(multiplier <= 1.0)) {
                                    result = false
                                }
                            } else if (multiplier != 1.0) {
                                result = false
                            }
                        }
                        result
                    } else {
                        true
                    }
                }
            }
            if (valid) {
                return cached
            }
        }
        return null
    }

    fun generateEntropy(): ByteArray {
        // target must be another MultiHandler whose own target is the SecureRandom.
        val random = (target as MultiHandler).target as SecureRandom
        // An eu.a_2 fills the seed with nextBytes, and every other SecureRandom uses generateSeed.
        // Both paths return 48 bytes.
        if (random !is eu.a_2) {
            return random.generateSeed(48)
        }
        val seed = ByteArray(48)
        random.nextBytes(seed)
        return seed
    }

    override fun get(): Any {
        // Builds a new lc.e_2 on each call, from the Context held in the target's c field.
        val context = (target as g.a_2).c as Context
        val fragmentLifecycle = zf.d_2(15)
        val navigationLifecycle = v40.a_2(15)

        return lc.e_2(context, fragmentLifecycle, navigationLifecycle, 23)
    }

    /**
     * Kind 21 and every other kind both log and return d_2.f(null) when settings is null.
     */
    override fun f(obj: Any?): cd.p_2 {
        val settings = obj as pf.b_2?
        when (kind) {
            21 -> {
                val io: gf.m_2 = (target as gf.k).f

                return if (settings == null) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Received null app settings, cannot send reports at crash time.",
                        null
                    )
                    com.bumptech.glide.d_2.f(null)
                } else {
                    // Kind 21 returns a task that combines the two pending calls, so the caller
                    // can wait for both.
                    com.bumptech.glide.d_2.j(
                        Arrays.asList(
                            *arrayOf<cd.g_2>(
                                gf.m_2.a(io),
                                io.m.N(null, io.e.a)
                            )
                        )
                    )
                }
            }

            else -> {
                val holder = target as w7.c_2

                return if (settings == null) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Received null app settings at app startup. Cannot send cached reports",
                        null
                    )
                    com.bumptech.glide.d_2.f(null)
                } else {
                    val controller = holder.d as gf.m_2

                    // The other kind makes the same two calls plus q.d(null), but ignores their
                    // results and returns d_2.f(null) at once.
                    gf.m_2.a(controller)
                    controller.m.N(null, controller.e.a)
                    controller.q.d(null)
                    com.bumptech.glide.d_2.f(null)
                }
            }
        }
    }

    /**
     * Forwards the bundle unchanged with these two fixed strings.
     */
    override fun i(bundle: Bundle?) {
        (target as xe.c_2).a(bundle, "clx", "_ae")
    }

    fun handleUncaughtException(settings: s_2?, thread: Thread?, e: Throwable?) {
        val controller = target as gf.m_2
        // Holds the controller's lock for the whole method, including the wait below, so uncaught
        // exceptions from several threads are handled one at a time. thread must not be null,
        // because of the !!.
        synchronized(controller) {
            val str = "Handling uncaught exception \"" + e + "\" from thread " + thread!!.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null)
            }
            dk.c_2.i()
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.e.a
            val task = gf.k(controller, currentTimeMillis, e, thread, settings)
            // Chains the crash handling onto the worker's pending task.
            val result = synchronized(worker.c) {
                val next = worker.d.f(worker.b, a20.k(task, 20))
                worker.d = next
                next
            }
            try {
                // A TimeoutException from y_2.a gets its own log message. Any other exception is
                // logged and swallowed, so handling a crash never throws back to the caller.
                y_2.a(result)
            } catch (e2: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    /**
     * Acts only when the insets differ from those stored in o. In that case p records whether d()
     * is positive and layout is requested. The insets object is always returned unchanged.
     */
    override fun m(view: View, windowInsetsCompat: u1_2?): u1_2 {
        val insetsImpl: r1_2 = windowInsetsCompat!!.a
        val coordinatorLayout = target as CoordinatorLayout

        if (!Objects.equals(coordinatorLayout.o, windowInsetsCompat)) {
            coordinatorLayout.o = windowInsetsCompat
            coordinatorLayout.p = windowInsetsCompat.d() > 0
            // Drawing is skipped only when p is false and there is no background.
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.p && coordinatorLayout.getBackground() == null)
            if (!insetsImpl.o()) {
                var index = 0
                val childCount = coordinatorLayout.childCount
                while (index < childCount) {
                    val child = coordinatorLayout.getChildAt(index)

                    val tag = s0_2.a
                    if (child.getFitsSystemWindows() && (child.layoutParams as h4.d_2).a != null && insetsImpl.o()) {
                        break
                    }
                    index++
                }
            }
            coordinatorLayout.requestLayout()
        }

        return windowInsetsCompat
    }

    override suspend fun k(collector: hs.j) {
        val upstream = target as v0.j
        // Collects the upstream flow with the collector wrapped in n_2, so every value goes
        // through that wrapper.
        upstream.k(n_2(collector, 0))
    }

    override fun accept(obj: Any?) {
        when (kind) {
            16 -> {
                (target as fy.a_2).b.onNext(obj as Int)
            }

            17 -> {
                val companion = obj as AddressExtraData
                val suggestionFragment = target as EditOrderFragment
                val suggestionsViewModel = suggestionFragment.getViewModel()
                val value: OrderFormState? = suggestionsViewModel.state.d() as OrderFormState?

                if (companion != value?.addressExtraData) {
                    suggestionsViewModel.updateState(a0.a0_2(companion, 23))
                }
            }

            0 -> {
                val next = obj as Boolean
                // Kind 0: a false obj shows the error on the toolbar and a true obj hides it. If
                // the view or the vToolbar is missing, or the toolbar has another type, nothing is
                // shown, but the log line is still written.
                val fragment = target as BaseSimpleFragment<*>
                val setVisible = !next

                fragment.view?.apply {
                    findViewById<View>(R.id.vToolbar)?.also { view ->
                        val dpdToolbar: NoConnectionErrorView? = when (view) {
                            is DpdToolbar -> view
                            is DpdSearchToolbar -> view
                            else -> null
                        }
                        dpdToolbar?.showNoConnectionError(setVisible)
                    }
                }
                m70.d_2.a.a("showNoConnectionError $setVisible")
            }

            else -> {
                (target as h60.a_2).invoke()
            }
        }
    }

    fun adjustSize(left: Float, top: Float, right: Float, bottom: Float) {
        val layerCanvas: lc.e_2 = target as lc.e_2
        val transform = layerCanvas.g()
        // h() holds two floats: the high 32 bits give the first value and the low 32 bits the
        // second. Each is reduced by its pair of insets. For example, 100x50 with left 10, right
        // 5, top 2 and bottom 3 gives 85x45.
        val newWidth = Float.fromBits((layerCanvas.h() shr 32).toInt()) - (right + left)
        val newHeight = Float.fromBits((layerCanvas.h() and 4294967295L).toInt()) - (bottom + top)
        // Packs width and height into one long, width in the high 32 bits.
        val size = (newHeight.toRawBits().toLong() and 4294967295L) or (newWidth.toRawBits().toLong() shl 32)

        // NaN also fails this check, because any comparison with NaN is false. Once f0_2.a has
        // been called, s(size) and o(left, top) still run in this code.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 4294967295L).toInt()) >= 0.0f)) {
            f0_2.a("Width and height must be greater than or equal to zero")
        }
        layerCanvas.s(size)
        transform.o(left, top)
    }

    fun requestIfCacheUnavailable() {
        // A request is started only when the flag j on target is false, and it is built with this
        // instance.
        if (!(target as fi.a_2).j) {
            xh.b_2.f("NLPClient", "isCacheAvailable is false, do request")
            bi.e_2.a.u0(a8.a_2(this, 20))
        }
    }

    fun applyTranslation(x: Float, y: Float) {
        val graphicsLayerScope: lc.e_2 = target as lc.e_2
        val transform = graphicsLayerScope.g()
        transform.o(x, y)
    }

    /**
     * offset holds x in its high 32 bits and y in its low 32 bits. a(pivotX, pivotY) sits between
     * two o calls with opposite values, so the o calls cancel each other around it.
     */
    fun translateAroundPivot(pivotX: Float, pivotY: Float, offset: Long) {
        val layerCanvas: lc.e_2 = target as lc.e_2
        val transform = layerCanvas.g()
        val xBits = (offset shr 32).toInt()
        val offsetX = Float.fromBits(xBits)
        val yBits = (offset and 4294967295L).toInt()
        transform.o(offsetX, Float.fromBits(yBits))
        transform.a(pivotX, pivotY)
        transform.o(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Same pattern as translateAroundPivot, with b(containerSize) between the two o calls on the
     * unpacked pivot point.
     */
    fun scaleAroundPivot(pivot: Long, containerSize: Float) {
        val layerCanvas: lc.e_2 = target as lc.e_2
        val transform = layerCanvas.g()
        val xBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (pivot and 4294967295L).toInt()
        transform.o(pivotX, Float.fromBits(yBits))
        transform.b(containerSize)
        transform.o(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    fun computeCacheKey(
        request: i9.g_2,
        data: Any,
        options: i9.m_2,
        fetcherFactory: u8.f_2?,
    ): d9.a_2? {
        val cachePolicy: i9.b_2 = request.i
        val map = request.d
        // Returns null for a DISABLED policy without checking any keyer. Otherwise the first pair
        // whose predicate accepts data and whose keyer gives a non-null key is used.
        if (cachePolicy == i9.b_2.DISABLED) return null
        val mapping = (target as u8.q_2).c.c
        val count = mapping.size
        var index = 0
        var key: String? = null

        // Uses the first matching keyer that produces a key.
        while (index < count) {
            val pair = mapping[index] as Pair<*, *>
            val keyer = pair.first as b9.a_2
            if ((pair.second as sp.d_2).n(data)) {
                key = when (keyer.a) {
                    0 -> {
                        val uri = data as w_2
                        // Keyer 0 keys only android.resource URIs. For example, a uiMode of 0x21
                        // adds ":32", so the day and night forms of the same resource are cached
                        // apart.
                        if (uri.c == "android.resource") {
                            // Adds the night mode bits of the current configuration.
                            val configuration = options.a.getResources().getConfiguration()
                            uri.toString() + ":" + (configuration.uiMode and 0x30)
                        } else {
                            null
                        }
                    }

                    1 -> {
                        val uri = data as w_2
                        val scheme = uri.c
                        // Keyer 1 accepts only file URIs or URIs with no scheme, and only when e
                        // is not null. It rejects android_asset paths and requests whose i9.h_2.c
                        // option is false. Including the modification time means an edited file
                        // gets a new key.
                        if (scheme != null && scheme != "file" || uri.e == null) {
                            null
                        } else if (uri.c == "file" && u8.m_2.g(uri).firstOrNull() == "android_asset" ||
                            !(u8.m_2.e(options, i9.h_2.c) as Boolean)
                        ) {
                            null
                        } else {
                            val path = u8.m_2.f(uri)
                            if (path != null) {
                                // Adds the file's last modification time.
                                val lastModified = options.f.y(v40.a_2.u(path)).g as Long?
                                "$uri-$lastModified"
                            } else {
                                null
                            }
                        }
                    }

                    else -> (data as w_2).a
                }
                if (key != null) {
                    break
                }
            }
            index++
        }

        if (key == null) {
            return null
        }
        // When the i9.h_2.a option list is non-empty, the requested size is stored under
        // "coil#size" in a copy of request.d. readFromMemoryCache then needs an exact size match
        // for that key. request.d itself is never changed.
        if (!(u8.m_2.d(request, i9.h_2.a) as List<*>).isEmpty()) {
            val extras = map.toMutableMap()
            extras["coil#size"] = options.b.toString()
            return d9.a_2(key, extras)
        }
        return d9.a_2(key, map)
    }
}
