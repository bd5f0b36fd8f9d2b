/*
 * Provides one class whose many interface methods serve unrelated callers, with dispatchId, fixed
 * at construction, choosing the branch in apply, g and toString. The companion keeps a timeout
 * queue ordered by deadline: scheduleTimeout inserts nodes under lock qt.d_2.h and signals
 * condition qt.d_2.i, and awaitTimeout waits on that condition and unlinks expired nodes from head
 * node qt.d_2.l. encodeProtocols builds on toProtocolNames, which drops HTTP_1_0 before names are
 * length-prefixed into a buffer. Other methods format preference summaries, add window insets to
 * padding, pick input masks and wrap a SHA-256 digest.
 */
package app.mapping

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.b7_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.z6_2
import com.huawei.wisesecurity.ucs.credential.outer.HACapability
import common.combiner
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import reactive.ObservableFactory
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.recipient.R
import ru.tinkoff.decoro.MaskDescriptor
import java.io.EOFException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.NoWhenBranchMatchedException

open class DispatchAdapter(@JvmField val dispatchId: Int) : v5.b_2, yn.d_2, yn.c_2, d6.a_2, ew.b_2, l0.a_2, wd.n_2,
    na.c_2, q9.g_2, tj.b_2, na.a_2, HACapability, yc.p_2 {

    /**
     * Returns 0 for every value and scope.
     */
    override fun a(value: Long, scope: u3.c_2): Float {
        return 0.0f
    }

    /**
     * Any argument that is not a Throwable fails with ClassCastException before reaching cc.b_2.m.
     */
    override fun accept(o: Any?) {
        val error = o as Throwable
        cc.b_2.m(OnErrorNotImplementedException(error))
    }

    /**
     * Only dispatchId 2 builds address data; every other id takes the else branch, which expects a
     * vn.c_2 source.
     */
    override fun apply(o: Any?): Any? {
        when (dispatchId) {
            2 -> {
                val values = o as Array<*>
                // Guards indexes 0 to 2; an array of two elements throws "Array of size 3 expected
                // but got 2".
                if (values.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got " + values.size)
                }
                val entrance = values[0] as CharSequence
                val floor = values[1] as CharSequence
                val code = values[2] as CharSequence
                // Floor parsing never throws: "3" gives 3, while "3a" gives -1.
                return AddressExtraData(
                    entrance.toString(),
                    floor.toString().toIntOrNull() ?: -1,
                    code.toString()
                )
            }
            else -> {
                // Combines the source with a six-element sequence, then flat-maps the result
                val source = o as vn.c_2<*>
                val bufferSize = vn.c_2.b
                if (1L + 5 > 2147483647L) {
                    throw IllegalArgumentException("Integer overflow")
                }
                val range = eo.l_2(6)
                Objects.requireNonNull(range, "other is null")
                val zipper = a20.b_2(combiner, 7)
                val bufferSize1 = vn.c_2.b
                // The source comes first and the range second in the array handed to eo.w_2 with
                // the zipper.
                val sources = arrayOf<lv.a_2<*>>(source, range)
                ao.d_2.a(bufferSize1, "bufferSize")
                val zipped = eo.w_2(sources, zipper, bufferSize1)
                val mapper = ObservableFactory(23)
                ao.d_2.a(bufferSize1, "maxConcurrency")
                ao.d_2.a(bufferSize1, "bufferSize")
                val flattened: Any
                // When zipped is an no.d_2, its value is read at once: null gives eo.d_2.c and
                // anything else goes to eo.p_2 with the mapper. Any other type goes through eo.h_2
                // with bufferSize1 as both concurrency and buffer size.
                if ((zipped as Any) is no.d_2<*>) {
                    val value = (zipped as Any as no.d_2<*>).get()
                    flattened = if (value == null) eo.d_2.c else eo.p_2(value, mapper)
                } else {
                    flattened = eo.h_2(zipped, mapper, bufferSize1, bufferSize1)
                }
                return flattened
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for null or zero-length text, so the not_set string resource is
     * shown in either case; any other text is returned as it is.
     */
    override fun b(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) {
            editTextPreference.b.getString(R.string.not_set)
        } else {
            editTextPreference.text
        }
    }

    /**
     * Changes the padding object in place, so each call adds the insets on top of what earlier
     * calls left. Fields a to d feed setPaddingRelative as start, top, end and bottom. Layout
     * direction 1 is View.LAYOUT_DIRECTION_RTL, which swaps the sides: with RTL, right inset 8 and
     * padding.a 16, start becomes 24. In LTR the left inset goes to start instead.
     */
    override fun c(view: View, insets: w4.u1_2, padding: wd.o_2): w4.u1_2 {
        val bottom = padding.d
        padding.d = insets.a() + bottom
        val viewMap = w4.s0_2.a
        val layoutDirection = view.layoutDirection
        var isRtl = 1
        if (layoutDirection != 1) {
            isRtl = 0
        }
        val left = insets.b()
        val right = insets.c()
        padding.a += if (isRtl != 0) right else left
        val start = padding.a
        padding.c += if (isRtl == 0) right else left
        val end = padding.c
        view.setPaddingRelative(start, padding.b, end, padding.d)
        return insets
    }

    override fun d(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {
    }

    /**
     * Every Java platform must support SHA-256, so the checked exception is only turned into an
     * unchecked one to satisfy the signature.
     */
    override fun e(): Any {
        try {
            return u9.g_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun g(): Any? {
        // For 27 and 28 this returns a Boolean from c8_2.a.b() or b7_2.a.b(); for any other id it
        // calls c7_2.c.get() and then returns a nullable String from e7_2.n.b().
        when (dispatchId) {
            27 -> {
                val flags = a8_2.c.b.b as b8_2
                val enabled = c8_2.a.b() as Boolean
                // The deprecated java.lang.Boolean constructor makes a new box instead of a cached
                // one, which is why the deprecation warning is suppressed.
                return java.lang.Boolean(enabled)
            }
            28 -> {
                val defaults = yc.b0_2.a
                val flags = z6_2.c.b.b as a7_2
                val enabled = b7_2.a.b() as Boolean
                return enabled
            }
            else -> {
                val defaults = yc.b0_2.a
                c7_2.c.get()
                return e7_2.n.b() as String?
            }
        }
    }

    /**
     * Throws ClassCastException if the value is not a MutableList.
     */
    override fun j(value: Any?) {
        value as MutableList<*>
        value.clear()
    }

    /**
     * Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
     */
    override fun k(bytes: ByteArray?): String {
        return Base64.encodeToString(bytes, 2)
    }

    /**
     * Tests both strings against the fw.c_2 predicates in the order e or b, then c, then a, then
     * d. The mask comes from the length of str1 only, and a null str1 counts as length 0. A match
     * on e or b, or no match at all, gives the default. Under c or d, length 19 or more gives mask
     * d, 16 or less gives the default, and 17 or 18 gives wideMask. Under a, lengths 12, 14, 17
     * and 18 give wideMask, 13 gives mask b, 15 gives mask c, 19 or more gives mask d, and other
     * lengths such as 16 give the default.
     */
    fun getMaskDescriptor(str1: String?, str2: String?): MaskDescriptor {
        val defaultMask = MaskDescriptor.a(ew.a_2.a)
        val wideMask = MaskDescriptor.a(ew.a_2.e)
        val length = str1?.length ?: 0
        if (!fw.c_2.e(str1) && !fw.c_2.e(str2) && !fw.c_2.b(str1) && !fw.c_2.b(str2)) {
            if (!fw.c_2.c(str1) && !fw.c_2.c(str2)) {
                if (!fw.c_2.a(str1) && !fw.c_2.a(str2)) {
                    if (!fw.c_2.d(str1) && !fw.c_2.d(str2)) {
                        return defaultMask
                    }
                    if (length >= 19) {
                        return MaskDescriptor.a(ew.a_2.d)
                    }
                    if (length <= 16) {
                        return defaultMask
                    }
                } else if (length != 12 && length != 14 && (length <= 16 || length >= 19)) {
                    if (length == 13) {
                        return MaskDescriptor.a(ew.a_2.b)
                    }
                    if (length == 15) {
                        return MaskDescriptor.a(ew.a_2.c)
                    }
                    if (length >= 19) {
                        return MaskDescriptor.a(ew.a_2.d)
                    }
                    return defaultMask
                }
            } else {
                if (length >= 19) {
                    return MaskDescriptor.a(ew.a_2.d)
                }
                if (length <= 16) {
                    return defaultMask
                }
            }
            return wideMask
        }
        return defaultMask
    }

    /**
     * Returns false for any input.
     */
    fun isValid(sequence: CharSequence?): Boolean {
        return false
    }

    /**
     * Casts params to zj.a_2 and passes the constant 1, the event name and that object's b field
     * to the reporter returned by c_2.c().
     */
    override fun onEvent(context: Context, eventName: String, params: zj.b_2) {
        com.huawei.location.lite.common.report.c_2.c().d(1, eventName, (params as zj.a_2).b)
    }

    /**
     * Only dispatchId 11 has its own name; every other id uses the default Object string.
     */
    override fun toString(): String {
        if (this.dispatchId != 11) {
            return super.toString()
        }
        return "ZeroCornerSize"
    }

    companion object {
        @JvmField
        var cachedInstance: DispatchAdapter? = null

        @JvmField
        var secondaryInstance: DispatchAdapter? = null

        /**
         * KIND_27 and KIND_28 take their own branches in g, while KIND_29 falls through to the
         * String branch.
         */
        @JvmField
        val KIND_27 = DispatchAdapter(27)

        @JvmField
        val KIND_28 = DispatchAdapter(28)

        @JvmField
        val KIND_29 = DispatchAdapter(29)

        /**
         * Inserts the node into the timeout queue, ordered by remaining time, starting the watchdog thread if needed.
         */
        @JvmStatic
        fun scheduleTimeout(node: qt.d_2, timeoutNanos: Long, hasDeadline: Boolean) {
            // Every read and write of the queue in this method happens under lock h. The head node
            // l is created on first use, together with a daemon thread, which does not keep the
            // JVM alive on its own.
            val lock: ReentrantLock = qt.d_2.h
            lock.lock()
            try {
            if (qt.d_2.l == null) {
                qt.d_2.l = qt.d_2()
                val thread: Thread = ic.f_2("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            // With both a timeout and a deadline, the earlier one wins: for now 1000, timeout 500
            // and node.c() 1300, g becomes min(500, 300) + 1000 = 1300. With only a timeout, g is
            // now plus the timeout. With only a deadline, g is node.c(). With neither, this throws
            // AssertionError.
            if (timeoutNanos != 0L && hasDeadline) {
                node.g = Math.min(timeoutNanos, node.c() - now) + now
            } else if (timeoutNanos != 0L) {
                node.g = timeoutNanos + now
            } else {
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.g = node.c()
            }
            // Walks forward while the next node expires no later than this one, so ties go after
            // existing nodes and the list stays in ascending order of g.
            val remainingNanos = node.g - now
            var prev: qt.d_2 = qt.d_2.l!!
            var next: qt.d_2?
            while (true) {
                next = prev.f
                if (next == null || remainingNanos < next.g - now) {
                    break
                }
                prev = next
            }
            node.f = next
            prev.f = node
            // The condition is signalled only when the new node becomes first, because only then
            // does the earliest wait time seen by awaitTimeout change.
            if (prev === qt.d_2.l) {
                qt.d_2.i.signal()
            }
            } finally {
                lock.unlock()
            }
        }

        @JvmStatic
        fun toProtocolNames(protocols: List<*>): ArrayList<String> {
            val filtered = ArrayList<Any?>()
            for (protocol in protocols) {
                if ((protocol as xs.i0_2) != xs.i0_2.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(xo.q_2.v(filtered, 10))
            for (protocol in filtered) {
                names.add((protocol as xs.i0_2).b)
            }
            return names
        }

        /**
         * Removes and returns the node at the head of the list, waiting for it to time out if necessary.
         * This returns null if a timed out node is removed or the idle timeout is reached.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): qt.d_2? {
            // Reads and unlinks nodes without taking lock h itself, unlike scheduleTimeout.
            val first = qt.d_2.l!!.f
            // If the queue is empty, wait until a node is scheduled.
            if (first == null) {
                val startNanos = System.nanoTime()
                qt.d_2.i.await(qt.d_2.j, TimeUnit.MILLISECONDS)
                // Returning the head node l itself, rather than null, tells the caller that the
                // queue stayed empty for at least k_2 nanoseconds. Null means something changed
                // and the caller should look again.
                return if (qt.d_2.l!!.f == null && System.nanoTime() - startNanos >= qt.d_2.k_2) {
                    qt.d_2.l // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = first.g - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0L) {
                // A signal from scheduleTimeout can end this wait early; returning null makes the
                // caller read the new head instead of acting on a stale one.
                qt.d_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The head of the queue has timed out. Remove it.
            qt.d_2.l!!.f = first.f
            first.f = null
            first.e = 2
            return first
        }

        @JvmStatic
        fun eraseTypeParameter(
            typeParameter: aq.p0_2,
            typeAttr: oq.a_2,
            typeParameterUpperBoundEraser: v0.j,
            erasedUpperBound: qr.y_2
        ): qr.q0_2 {
            // When attr.c is false, attr is replaced by attr.b(1) before its kind is read.
            var attr = typeAttr
            if (!attr.c) {
                attr = attr.b(1)
            }
            val kind = a4.g_2.d(attr.b)
            // Kind 2 returns r0_2(1, erasedUpperBound) at once. Kinds 0 and 1 go on to the
            // variance check, and any other kind throws NoWhenBranchMatchedException.
            if (kind != 0 && kind != 1) {
                if (kind != 2) {
                    throw NoWhenBranchMatchedException()
                }
                return qr.r0_2(1, erasedUpperBound)
            }
            // Variance 2 returns r0_2(1) with the type parameter's n() type. Variances 1 and 3 go
            // on to the upper-bound check, and any other value throws NullPointerException. An
            // upper bound with parameters gives r0_2(3, erasedUpperBound); otherwise y0_2.k
            // decides.
            val variance = typeParameter.H()
            var isInvariant = 1
            if (variance != 1) {
                if (variance != 2) {
                    if (variance != 3) {
                        throw NullPointerException()
                    }
                } else {
                    isInvariant = 0
                }
            }
            if (isInvariant == 0) {
                return qr.r0_2(1, gr.e_2.e(typeParameter).n())
            }
            val parameters = erasedUpperBound.p0().parameters
            if (!parameters.isEmpty()) {
                return qr.r0_2(3, erasedUpperBound)
            }
            return qr.y0_2.k(typeParameter, attr)
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<*>): ByteArray {
            // Writes each name as its String length followed by its text, so a name of length 8
            // becomes 8 and then its 8 characters. All c bytes are then read out as the result.
            val buffer = qt.g_2()
            for (protocol in toProtocolNames(protocols)) {
                buffer.i0(protocol.length)
                buffer.o0(protocol)
            }
            return buffer.I(buffer.c)
        }
    }
}
