/*
 * TaggedHolder keeps one untyped value and an integer kind, and many different interfaces are
 * implemented on top of that single pair. Each secondary constructor builds the value for one
 * purpose and fixes the kind. Each method then casts value to the type it expects. Only the
 * methods that match how the holder was built will work; any other method throws a
 * ClassCastException when its cast fails. The kind is read in getPoint, F and toString to choose
 * between value shapes that share a method.
 */
package app.cache.holder

import android.content.Context
import android.os.BadParcelableException
import android.os.Build
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager

import aq.t_2

import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.internal.measurement.w0_2
import com.google.firebase.messaging.s_2
import com.google.gson.JsonIOException
import com.google.gson.j
import com.google.gson.x_2

import dq.a0_2
import dq.k0_2
import dq.l0_2
import dq.m0_2
import dq.t0_2

import io.reactivex.rxjava3.exceptions.CompositeException

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import ru.lanlalix.ui.components.DpdSearchToolbar

import up.b1_2
import up.c0_2
import up.e0_2
import up.g0_2
import up.i0_2
import up.v0_2
import up.y0_2

import w2.f0_2
import w2.v1_2

import w4.b0_2

import w9.n_2

import xs.d0_2
import xs.o_2
import xs.p0_2
import xs.r0_2

import app.animation4.p_2
import app.animation4.q_2

/**
 * The suppression covers the unchecked casts of value to generic types such as Array<y.y_2> and
 * vn.h_2<Any?>. Value is a var, so callers may swap it, while kind is fixed at construction.
 */
@Suppress("UNCHECKED_CAST")
open class TaggedHolder(
    @JvmField var value: Any?,
    @JvmField val kind: Int,
) : aq.l_2<Any?, Unit>,
    vn.h_2<Any?>,
    io.reactivex.rxjava3.functions.Predicate<CharSequence>,
    tv.m_2,
    w9.r,
    q9.b_2<InputStream>,
    wd.e_2,
    r1.c_2,
    y.n1_2
{
    // Kinds 7, 10, 11, 18, 19, 20 and 22 each build their own value, and every other kind gets an
    // empty ConcurrentHashMap with initial capacity 16. For example, TaggedHolder(20) holds a
    // TaggedHolder(11), whose value is n_2(500L).
    constructor(kind: Int) : this(
        value = when (kind) {
            7 -> v1_2(w2.l_2.a)
            10 -> w9.y_2(7)
            11 -> n_2(500L)
            18 -> {
                val store = androidx.lifecycle.l_2(1)
                // The store is prepared only while c is false. If d is already true, the message
                // is reported before b() runs again; d is set afterwards to mark the store as
                // entered.
                if (!store.c) {
                    if (store.d) {
                        s1.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.b()
                    store.d = true
                }
                store
            }
            19 -> null
            20 -> TaggedHolder(11)
            22 -> zf.d_2(25)
            else -> ConcurrentHashMap<Any, Any>(16)
        },
        kind = kind,
    )

    // Field b ends up as density multiplied by 386.0878, 160 and 0.84. A density of 2.0 gives 2 ×
    // 61774.048 × 0.84, which is about 103780.4.
    constructor(density: u3.c_2) : this(
        value = run {
            val friction = x.i0_2.a
            val decayRateCalculator = c1.a_2(0)
            decayRateCalculator.a = friction
            val densityValue = density.a()
            x.g0_2.a
            decayRateCalculator.b = densityValue * 386.0878f * 160.0f * 0.84f
            decayRateCalculator
        },
        kind = 16,
    )

    constructor(gson: j, accessor: x_2<*>) : this(
        value = accessor,
        kind = 6,
    )

    // One row of q_2 objects is built for each interval between consecutive points. So modes needs
    // at least points.size - 1 entries and coordinates at least points.size arrays; for example, 3
    // points give 2 rows.
    constructor(modes: IntArray, points: FloatArray, coordinates: Array<FloatArray>) : this(
        value = run {
            val arrayOfArrayOfQuads = arrayOfNulls<Array<q_2>>(points.size - 1)

            // symmetry persists from one segment to the next, so mode 3 flips whatever the
            // previous 1, 2 or 3 mode left. Starting from 1, the first mode 3 gives 2 and the next
            // gives 1.
            var symmetry = 1
            var degreesOfFreedom = 1

            for (index in arrayOfArrayOfQuads.indices) {
                when (modes[index]) {
                    // Modes 0, 4 and 5 set degreesOfFreedom without touching symmetry. Any other
                    // mode number keeps the previous segment's degreesOfFreedom.
                    0 -> degreesOfFreedom = 3
                    1 -> {
                        symmetry = 1
                        degreesOfFreedom = symmetry
                    }
                    2 -> {
                        symmetry = 2
                        degreesOfFreedom = symmetry
                    }
                    // flips between the two start directions
                    3 -> {
                        symmetry = if (symmetry == 1) 2 else 1
                        degreesOfFreedom = symmetry
                    }
                    4 -> degreesOfFreedom = 4
                    5 -> degreesOfFreedom = 5
                }

                val x0 = points[index]
                val x1 = points[index + 1]
                val y0 = coordinates[index]
                val y1 = coordinates[index + 1]
                // This is half the array size rounded up. A y0 of 4 entries yields 2 quads, which
                // read the pairs (0,1) and (2,3) from both y0 and y1.
                val length = y0.size / 2 + y0.size % 2
                val quadArray = arrayOfNulls<q_2>(length)

                for (i in quadArray.indices) {
                    val myQuad = q_2(
                        degreesOfFreedom,
                        x0,
                        x1,
                        y0[i * 2],
                        y0[i * 2 + 1],
                        y1[i * 2],
                        y1[i * 2 + 1],
                    )

                    quadArray[i] = myQuad
                }

                // requireNoNulls only changes the element type here, because every slot was filled
                // by the loop above.
                arrayOfArrayOfQuads[index] = quadArray.requireNoNulls()
            }

            arrayOfArrayOfQuads.requireNoNulls()
        },
        kind = 24,
    )

    // Each set bit of defaults overrides the matching argument; bit 0x10 is never tested. With
    // defaults = 0x6, the keep-alive becomes 5 minutes instead of 30000 milliseconds.
    constructor(
        maxIdleConnections: Int,
        taskRunner: at.d_2?,
        connectTimeout: Int,
        readTimeout: Int,
        writeTimeout: Int,
        pingIntervalMillis: Int,
        socketReadTimeout: Int,
        retryOnConnectionFailure: Boolean,
        fastFallback: Boolean,
        routeDatabase: a20.b_2?,
        defaults: Int,
    ) : this(
        value = run {
            // each set bit of defaults replaces the matching argument with its default value
            var timeUnit = TimeUnit.MILLISECONDS
            val idleConnections = if ((defaults and 0x1) != 0) 5 else maxIdleConnections
            val keepAlive = if ((defaults and 0x2) != 0) 5L else 30000L
            if ((defaults and 0x4) != 0) {
                timeUnit = TimeUnit.MINUTES
            }
            // When bit 0x8 is clear, taskRunner must be non-null or the !! throws a
            // NullPointerException.
            val runner = if ((defaults and 0x8) != 0) at.d_2.l else taskRunner!!
            val connect = if ((defaults and 0x20) != 0) 10000 else connectTimeout
            val read = if ((defaults and 0x40) != 0) 10000 else readTimeout
            val write = if ((defaults and 0x80) != 0) 10000 else writeTimeout
            val ping = if ((defaults and 0x100) != 0) 10000 else pingIntervalMillis
            // The test is written the other way round, but as with every bit, a set 0x200 still
            // selects 10000.
            val socketRead = if ((defaults and 0x200) == 0) socketReadTimeout else 10000
            val retry = if ((defaults and 0x400) != 0) true else retryOnConnectionFailure
            val fallback = if ((defaults and 0x800) == 0) fastFallback else true
            // Without bit 0x1000, the given routeDatabase is passed on and may be null.
            val database = if ((defaults and 0x1000) != 0) a20.b_2(14) else routeDatabase
            val planner = o_2(runner, connect, read, write, ping, socketRead, retry, fallback, database)
            bt.t_2(
                runner,
                idleConnections,
                keepAlive,
                timeUnit,
                bt.f_2.a,
                planner,
            )
        },
        kind = 23,
    )

    constructor(
        view: View,
    ) : this(
        value = run {
            // On API 30 and above, the view goes into a b0_2 whose d also points at it. Below
            // that, it goes into a nested holder of kind 8 built by the primary constructor.
            if (Build.VERSION.SDK_INT >= 30) {
                b0_2(view, 8).apply {
                    d = view
                }
            } else {
                TaggedHolder(view, 8)
            }
        },
        kind = 9,
    )

    constructor(
        damping: Float,
        stiffness: Float,
        threshold: p_2?,
    ) : this(
        value = run {
            y.l1_2.a
            // With a threshold, the nested holder holds one spring per dimension (kind 25);
            // otherwise it holds a single spring (kind 26). Either way the holder is wrapped in
            // s_2, which the c, g, k and q overrides delegate to.
            val factory = if (threshold != null) {
                TaggedHolder(threshold, damping, stiffness)
            } else {
                TaggedHolder(damping, stiffness)
            }

            s_2(factory)
        },
        kind = 28,
    )

    constructor(
        threshold: p_2,
        damping: Float,
        stiffness: Float,
    ) : this(
        value = run {
            // threshold.b() gives the array size, and element i is built with threshold.a(i).
            Array(threshold.b()) { y.y_2(damping, stiffness, threshold.a(it)) }.requireNoNulls()
        },
        kind = 25,
    )

    constructor(
        damping: Float,
        stiffness: Float,
    ) : this(
        value = y.y_2(damping, stiffness, 0.01f),
        kind = 26,
    )

    // Value must be a wf.d_2, whose fields a to d configure the writer. An IOException is
    // swallowed, and whatever reached the StringWriter so far is returned, which may be empty.
    fun toJson(src: Any?): String {
        val out = StringWriter()
        try {
            val factory = value as wf.d_2

            val jsonWriter = wf.e_2(
                out,
                factory.a,
                factory.b,
                factory.c,
                factory.d,
            )

            jsonWriter.g(src)
            jsonWriter.i()
            jsonWriter.b.flush()
        } catch (ignored: IOException) {
        }
        return out.toString()
    }

    fun removeNode(node: f0_2): Boolean {
        // A node failing H() is only reported, and the removal still goes ahead; value must be the
        // kind-7 v1_2.
        if (!node.H()) {
            t2.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (value as v1_2).remove(node)
    }

    fun addNode(node: f0_2) {
        // As in removeNode, a node failing H() is reported and still added.
        if (!node.H()) {
            t2.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (value as v1_2).add(node)
    }

    fun hideKeyboard() {
        // A null view makes this a no-op. Flag 0 passes no extra hide options.
        val view = value as View?
        if (view != null) {
            val inputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun requestViewFocus() {
        val view = (value as View?)

        if (view != null) {
            // Edit-mode views and text editors take focus themselves. Any other view falls back to
            // whatever currently holds focus in its window, and then to the content view; if
            // neither exists, the method returns.
            val isExternalProvider = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }

            @Suppress("NAME_SHADOWING") val view = isExternalProvider
                ?: view.rootView.findViewById<View>(android.R.id.content)
                ?: return

            // The posted runnable runs only when the chosen view's window has focus.
            if (view.hasWindowFocus()) {
                view.post(com.google.android.material.datepicker.f_2(view, 1))
            }
        }
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        // Below API 27 nothing happens; the AutofillManager held in value may be null.
        if (Build.VERSION.SDK_INT >= 27) {
            x1.h_2.a(view, value as AutofillManager?, virtualId, isVisible)
        }
    }

    fun registerEventListener(listener: ye.b_2) {
        val sdk = value as i1_2
        val listeners = sdk.c
        // The duplicate check and the insert share one lock on listeners, so a listener registered
        // twice is warned about and skipped. A new one is stored paired with its f1_2 wrapper.
        val wrapper = synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            f1_2(listener).also { listeners.add(Pair(listener, it)) }
        }
        // A direct registration on f is tried first. The listed exception types fall through to
        // the queued w0_2 task below, and any other exception is rethrown. When f is null, the
        // task is queued straight away.
        if (sdk.f != null) {
            try {
                sdk.f.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException,
                    is BadParcelableException,
                    is IllegalArgumentException,
                    is IllegalStateException,
                    is NetworkOnMainThreadException,
                    is NullPointerException,
                    is SecurityException,
                    is UnsupportedOperationException ->
                        Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                    else -> throw e
                }
            }
        }
        sdk.c(w0_2(sdk, wrapper, 3))
    }

    // For kind 25 the index selects an element, kind 26 ignores it, and any other kind needs value
    // to be a y.x_2.
    fun getPoint(index: Int): y.x_2 = when (kind) {
        25 -> (value as Array<y.y_2>)[index]
        26 -> (value as y.y_2)
        else -> (value as y.x_2)
    }

    override fun F(registry: w9.w_2) = when (kind) {
        // Any kind other than 10 requires value to be another TaggedHolder.
        10 -> w9.c_2(value as w9.y_2, 1)
        else -> x9.a_2(value as TaggedHolder)
    }

    override fun convert(o: Any?): Any? {
        val body = o as r0_2

        // The built source is cached in body.b, so a later conversion of the same body reuses it.
        // If body.c() returns null, the encoding falls back to bs.a_2.a.
        val source = body.b ?: p0_2(
            body.V(),
            body.c()?.let { d0_2.a(it) } ?: bs.a_2.a,
        ).also { body.b = it }

        val reader = xg.a_2(source)
        reader.q0(2)
        return try {
            val result: Any? = (value as x_2<*>).read(reader)
            // Trailing tokens after the value cause a JsonIOException. The finally block closes
            // the body whether reading succeeds or throws.
            if (reader.n0() != xg.b_2.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            body.close()
        }
    }

    override fun u(data: InputStream, file: File, options: q9.i_2): Boolean {
        val byteArrayPool = value as t9.f_2
        // A 64 KiB buffer is borrowed from the pool held in value and is returned in the finally
        // block on every path.
        val buffer = byteArrayPool.c(65536, ByteArray::class.java) as ByteArray

        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = data.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
            outputStream.close()
            // success becomes true only after every byte is written and the stream has closed. An
            // IOException leaves it false, and the error is logged only when DEBUG is loggable for
            // the tag. The input stream itself is never closed here.
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    e,
                )
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
            byteArrayPool.g(buffer)
        }
        return success
    }

    // This always reports false, whatever value holds.
    override fun b(): Boolean = false

    // This and the g, k and q overrides need the kind-28 s_2 value and forward their arguments
    // unchanged.
    override fun c(initial: p_2, target: p_2, velocity: p_2): Long =
        (value as s_2).c(initial, target, velocity)

    override fun g(playTime: Long, initial: p_2, target: p_2, velocity: p_2): p_2 =
        (value as s_2).g(playTime, initial, target, velocity)

    override fun k(playTime: Long, initial: p_2, target: p_2, velocity: p_2): p_2 =
        (value as s_2).k(playTime, initial, target, velocity)

    override fun q(initial: p_2, target: p_2, velocity: p_2): p_2 =
        (value as s_2).q(initial, target, velocity)

    override fun onNext(response: Any?) {
        val observer = value as vn.h_2<Any?>
        // A non-null response is not forwarded itself; the observer receives a new uv.c_2(0)
        // instead.
        if (response == null) {
            throw NullPointerException("response == null")
        }
        observer.onNext(uv.c_2(0))
    }

    override fun onError(e: Throwable?) {
        val observer = value as vn.h_2<Any?>
        // A null error becomes a NullPointerException that is passed to the observer's onError. A
        // non-null error is turned into a uv.c_2(0) value followed by onComplete.
        try {
            if (e == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(uv.c_2(0))
        } catch (inner: Throwable) {
            try {
                observer.onError(inner)
            } catch (inner2: Throwable) {
                kk.b_2.p(inner2)
                cc.b_2.m(CompositeException(inner, inner2))
            }
            return
        }
        observer.onComplete()
    }

    override fun a(d: wn.b_2) {
        (value as vn.h_2<Any?>).a(d)
    }

    override fun onComplete() {
        (value as vn.h_2<Any?>).onComplete()
    }

    // j, w and d route through h, and the other visit methods in this group return null.
    override fun j(descriptor: dq.i_2, data: Unit): Any? = h(descriptor, data)

    override fun m(descriptor: dq.c0_2, data: Unit): Any? = null

    override fun w(descriptor: l0_2, data: Unit): Any? = h(descriptor, data)

    override fun n(descriptor: t0_2, data: Unit): Any? = null

    override fun d(descriptor: m0_2, data: Unit): Any? = h(descriptor, data)

    override fun f(descriptor: dq.h_2, data: Unit): Any? = null

    override fun e(descriptor: dq.y_2, data: Unit): Any? = null

    override fun s(descriptor: or.r, data: Unit): Any? = null

    override fun r(descriptor: dq.w_2, data: Unit): Any? = null

    override fun i(descriptor: a0_2, data: Unit): Any? = null

    override fun l(descriptor: k0_2, data: Unit): Any? {
        val classDescriptor = this.value as c0_2
        // The case is the number of non-null fields among u and v, from 0 to 2, and g picks
        // between the two classes in each case. For example, u set and v null gives 1, so the
        // result is i0_2 when g is true and y0_2 otherwise.
        when (val kind = listOf(descriptor.u != null, descriptor.v != null).count { it }) {
            0 -> return if (descriptor.g) {
                g0_2(classDescriptor, descriptor)
            } else {
                v0_2(classDescriptor, descriptor)
            }

            1 -> return if (descriptor.g) {
                i0_2(classDescriptor, descriptor)
            } else {
                y0_2(classDescriptor, descriptor)
            }

            2 -> return if (descriptor.g) {
                up.k0_2(classDescriptor, descriptor)
            } else {
                b1_2(classDescriptor, descriptor)
            }

            else -> throw es.d0_2("Unsupported property: $descriptor")
        }
    }

    override fun h(descriptor: t_2, data: Unit): Any? {
        // value must be a c0_2, which is paired with the descriptor.
        return e0_2(value as c0_2, descriptor)
    }

    override fun v(descriptor: dq.e0_2, data: Unit): Any? = null

    override fun test(query: CharSequence): Boolean {
        // The query text is ignored; the result depends only on whether the toolbar's search is
        // visible.
        return (value as DpdSearchToolbar).isSearchVisible
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 7 delegates to the v1_2 text. Every other kind uses the default Object
            // string.
            7 -> (value as v1_2).toString()
            else -> super.toString()
        }
    }
}
