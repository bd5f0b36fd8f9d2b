/*
 * Gathers many unrelated single-method interface implementations in one class, with the
 * constructor's kind_ value choosing the branch taken in i, apply, toString and supply, while the
 * other overrides act the same for every kind. In the companion presets, kind 18 takes the retry
 * branch of apply, 27 and 28 take the two flag branches of supply, and 29 takes the prefixed
 * branch of i. Key-store decryption shares the companion's lock and keyStoreSettings, so
 * keyStoreSettings must be assigned before decrypt runs. The tab helpers form a pair:
 * updateIndicatorBounds measures both tabs through getViewBounds and then interpolates between
 * them.
 */
package app.tabs.util

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import ao.ConstantSupplier

import app.compat.UcsLog

import bs.NumberParser

import ci.AppContextHolder

import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.gms.internal.measurement.z7_2
import com.google.android.material.tabs.TabLayout
import com.huawei.wisesecurity.kfs.exception.CodecException
import com.huawei.wisesecurity.kfs.exception.KfsException
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability

import d5.StackTraceFilter

import ef.EventListener

import eo.DelayedSource
import eo.ErrorSource
import eo.JustSource

import hd.AnimationMath

import he.TabContentView

import java.io.File
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.math.pow

import l3.CacheWriter

import m70.AppLog

import na.FileResolver

import np.MathUtil

import app.log.Logger2

import op.Decryptor

import pe.IntegrityService
import pe.ServiceProvider

import lazy.ConfigSource

import q9.CacheKey

import qf.ResultHandler

import qh.GrsHelper

import qj.CipherAlgorithm
import qj.KeyStoreKey

import qo.SchedulerHolder

import ru.lanlalix.domain.exceptions.NoNetworkException

import payment.PaymentStatus

import sj.KeyStoreKeyBuilder

import app.parcel2.Attribute2

import tj.SettingsProvider

import app.cache.holder.Cacheable

import uj.KeyStoreSettings

import app.viewmodel2.PropertyDelegate

import vn.RxSource

import app.ui2.PreferenceProperty

import w9.Provider
import w9.Registry
import w9.ServiceKey
import w9.SingleProvider
import w9.TextInputPlatform

import wd.DisplayUnits

import xh.AppLogger

import measurement.parcel.ConfigProvider
import measurement.parcel.FlagConfig

import app.functional.Function

open class UtilityHub(val kind_: Int) : PropertyDelegate, Function,
    StackTraceFilter, EventListener, ServiceProvider,
    FileResolver, Logger2, ResultHandler,
    Decryptor, SettingsProvider, Cacheable, GrsCapability,
    TextInputPlatform, ConfigProvider {

    /**
     * Each call returns a new empty list, so callers never share one instance.
     */
    override fun construct(): Any = ArrayList<Any?>()

    @Throws(CodecException::class)
    override fun decode(hex: String): ByteArray {
        val len = hex.length

        // The length is checked before any parsing, so an odd length fails even when every
        // character is valid.
        if (len and 1 != 0) {
            throw CodecException("Odd number of characters.")
        }

        val bArr = ByteArray(len shr 1)

        var i = 0
        var j = 0
        while (i < len) {
            val high = Character.digit(hex[i], 16)

            // The index in the message is the position of the offending character in the input,
            // not in the output array.
            if (high == -1) {
                throw CodecException("Illegal hexadecimal character at index $i")
            }

            i++
            val low = Character.digit(hex[i], 16)

            if (low == -1) {
                throw CodecException("Illegal hexadecimal character at index $i")
            }

            i++
            bArr[j++] = ((high shl 4) or low and 0xFF).toByte()
        }

        return bArr
    }

    /**
     * Kind 15 sends the tag unchanged to Log.i. Every other kind logs through UcsLog under
     * "Credential", or under "Credential-<tag>" when a tag is given, so tag "Key" becomes
     * "Credential-Key".
     */
    override fun i(tag: String?, msg: String) {
        var s2by = tag
        when (kind_) {
            15 -> {
                Log.i(s2by, msg)
            }

            else -> {
                if (TextUtils.isEmpty(s2by)) {
                    s2by = "Credential"
                } else {
                    s2by = "Credential-$tag"
                }
                UcsLog.info(s2by, msg)
            }
        }
    }

    // Collapses repeated frame sequences; at most 10 repetitions of a sequence are kept.
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last reached, and a second sighting of a frame
        // marks the possible start of a repeated cycle.
        val indices = HashMap<StackTraceElement, Int>()
        val newTrace = arrayOfNulls<StackTraceElement>(elements.size)
        var newTraceIndex = 0
        var keepCount = 1
        var i = 0
        while (i < elements.size) {
            val element = elements[i]
            val index = i
            val start = indices[element]
            var repeated = false
            if (start != null) {
                val startValue = start
                // The cycle length is the distance back to the earlier sighting. In A,B,A,B a
                // second A at index 2 after one at index 0 gives a length of 2.
                val count = i - startValue
                // This bound keeps elements[i + j] inside the array while the candidate cycle is
                // compared frame by frame.
                if (i + count <= elements.size) {
                    var j = 0
                    val _start = startValue
                    while (j < count) {
                        if (elements[_start + j] != elements[i + j]) {
                            break
                        } else {
                            j++
                        }
                    }

                    if (j == count) {
                        val skip = i - start
                        // After ten copies of a cycle, later repeats are still stepped over but no
                        // longer copied, and this is the only place frames are dropped.
                        if (keepCount < 10) {
                            System.arraycopy(
                                elements,
                                i,
                                newTrace,
                                newTraceIndex,
                                skip
                            )
                            newTraceIndex += skip
                            keepCount++
                        }
                        // Together with the i++ at the end of the loop, this moves i past the
                        // whole matched cycle.
                        i += skip - 1
                        repeated = true
                    }
                }
            }

            if (!repeated) {
                newTrace[newTraceIndex++] = elements[i]
                // A frame that doesn't continue a cycle resets the count, so each new run of
                // repeats gets its own allowance of ten.
                keepCount = 1
            }
            // Stores the index from before any skip, so the next sighting measures the cycle
            // length from the start of this cycle.
            indices[element] = index
            i++
        }

        val truncated = arrayOfNulls<StackTraceElement>(newTraceIndex)
        System.arraycopy(newTrace, 0, truncated, 0, newTraceIndex)
        // Returns the input array itself when nothing was dropped. For A,B,A,B,A,B,C every frame
        // is kept, so the caller gets the same array back.
        return if (newTraceIndex < elements.size) {
            truncated as Array<StackTraceElement>
        } else {
            elements
        }
    }

    override fun create(): Any = IntegrityService("IntegrityService")

    /**
     * The bundle is ignored, and a debug line is written only when debug logging is enabled for
     * the "FirebaseCrashlytics" tag.
     */
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * put stores nothing and get always returns null, so every lookup through this instance
     * misses.
     */
    override fun put(key: CacheKey, writer: CacheWriter) {}

    override fun get(key: CacheKey): File? = null

    /**
     * Kind 3 returns its input unchanged. Any other kind expects a Pair of (failure, attempt
     * number) and returns a delayed source that either emits the attempt number again or emits the
     * failure as an error.
     */
    override fun apply(o: Any?): Any? {
        when (kind_) {
            3 -> {
                return o
            }

            else -> {
                val result = o as Pair<*, *>
                val retryAttempt = result.second as Number
                // The delay doubles with each attempt: attempt 0 gives 2, attempt 3 gives 2^3 × 2
                // = 16, and attempt 5 gives 64.
                val delayMillis =
                    MathUtil.roundToLong(2.0.pow(retryAttempt.toInt())) * 2L

                val failure = result.first
                // Only NoNetworkException failures on attempt 5 or earlier get the value source,
                // while any other failure, or a sixth attempt, becomes an error source.
                val observable = if (failure is NoNetworkException && retryAttempt.toInt() <= 5) {
                    val logger = AppLog.logger
                    logger.debug("PendingStatusException")
                    logger.debug("retry: $retryAttempt")
                    logger.debug("delayTime: $delayMillis")
                    RxSource.bufferSize
                    Objects.requireNonNull(retryAttempt, "item is null")
                    JustSource(retryAttempt)
                } else {
                    val logger = AppLog.logger
                    // The first member of the pair must be a Throwable, or this cast throws a
                    // ClassCastException.
                    val error = failure as Throwable
                    logger.error(error)
                    RxSource.bufferSize
                    Objects.requireNonNull(error, "throwable is null")
                    val supplier = ConstantSupplier(error)
                    ErrorSource(supplier, 0)
                }
                val unit = TimeUnit.SECONDS
                val scheduler = SchedulerHolder.scheduler
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // The delay is clamped at zero and scheduled on the shared SchedulerHolder
                // scheduler.
                return DelayedSource(observable, Math.max(0L, delayMillis), scheduler)
            }
        }
    }

    /**
     * This name matches kind 3, whose apply passes its input through unchanged.
     */
    override fun toString(): String {
        return when (kind_) {
            3 -> "IdentityFunction"

            else -> super.toString()
        }
    }

    /**
     * The d, w and e methods forward straight to android.util.Log for every kind, with no tag
     * prefix, unlike i.
     */
    override fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    /**
     * Calls AppLogger.prepare() before every lookup, then resolves the URL for key and domain
     * through GrsHelper with the context from AppContextHolder.
     */
    override fun synGetGrsUrl(key: String, domain: String): String {
        AppLogger.prepare()
        return GrsHelper.getUrl(AppContextHolder.getContext(), key, domain)
    }

    @Throws(UcsKeyStoreException::class)
    fun decrypt(data: ByteArray): ByteArray {
        synchronized(lock) {
            try {
                val builder = KeyStoreKeyBuilder(keyStoreSettings!!.context)
                builder.algorithm = CipherAlgorithm.RSA_OAEP
                builder.withAlias("ucs_alias_rootKey")
                return (builder.build() as KeyStoreKey).getDecryptHandler().from(data).to()
            } catch (e: KfsException) {
                UcsLog.error("KeyStoreManager", "doDecrypt failed, " + e.message)
                throw UcsKeyStoreException("doDecrypt failed , exception " + e.message)
            }

        }
    }

    /**
     * Reads the Fragment's arguments under the property's name, and returns null when the Fragment
     * has no arguments bundle or the key is absent. The target must be a Fragment, or the cast
     * throws.
     */
    override fun getValue(target: Any?, prop: Attribute2): Any? {
        val thisRef = target as Fragment
        val property = prop
        val key = property.getName()
        return thisRef.arguments?.get(key)
    }

    /**
     * Creates and attaches a new arguments bundle when the Fragment has none. A null value removes
     * the key rather than storing null.
     */
    override fun setValue(target: Any?, prop: Attribute2, newValue: Any?) {
        val thisRef = target as Fragment
        val property = prop
        val value = newValue

        val args = thisRef.arguments
            ?: Bundle().also(thisRef::setArguments)

        val key = property.getName()
        if (value != null) PreferenceProperty.putBundleValue(key, args, value)
        else args.remove(key)
    }

    constructor(source: ConfigSource) : this(kind_ = 10) {
        ConfigSource.NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Each call asks the registry for a ServiceKey-to-InputStream entry and wraps the result in a
     * new SingleProvider.
     */
    override fun build(registry: Registry): Provider =
        SingleProvider(registry.build(ServiceKey::class.java, InputStream::class.java), 1)

    /**
     * Kind 27 returns a Boolean, while kind 28 and every other kind return a nullable String, each
     * read from a different holder. The casts throw if the stored value has another type.
     */
    override fun supply(): Any? = when (kind_) {
        27 -> {
            val flagState = x7_2.c.b.b as y7_2
            z7_2.a.b() as Boolean
        }

        28 -> {
            FlagConfig.flags
            c7_2.c.get()
            e7_2.l.b() as String?
        }

        else -> {
            FlagConfig.flags
            c7_2.c.get()
            e7_2.u0.b() as String?
        }
    }

    /**
     * Only the left and right edges move, and the indicator keeps its current top and bottom. The
     * edges are truncated to Int before they are passed, with fraction, to AnimationMath.lerp. A
     * null title yields an empty rectangle, so its edges count as 0.
     */
    fun updateIndicatorBounds(
        tabLayout: TabLayout,
        startTitle: View?,
        endTitle: View?,
        fraction: Float,
        indicator: Drawable
    ) {
        val startBounds = getViewBounds(tabLayout, startTitle)
        val endBounds = getViewBounds(tabLayout, endTitle)
        val left = AnimationMath.lerp(startBounds.left.toInt(), fraction, endBounds.left.toInt())
        val right = AnimationMath.lerp(startBounds.right.toInt(), fraction, endBounds.right.toInt())
        indicator.setBounds(left, indicator.getBounds().top, right, indicator.getBounds().bottom)
    }

    companion object {
        /**
         * Kind 18 does not match kind 3, so this instance takes apply's retry branch.
         */
        @JvmField
        val retryFunction = UtilityHub(18)

        @JvmField
        val lock = Any()

        @JvmField
        var keyStoreSettings: KeyStoreSettings? = null

        @JvmField
        val featureFlagSupplier = UtilityHub(27)

        @JvmField
        val stringConfigSupplier = UtilityHub(28)

        @JvmField
        val credentialLogger = UtilityHub(29)

        @JvmField
        var cachedInstance: UtilityHub? = null

        @JvmStatic
        fun getViewBounds(tabLayout: TabLayout, tabView: View?): RectF {
            if (tabView == null) {
                return RectF()
            }

            var left: Float
            var top: Float
            var right: Float
            var bottom: Float
            // When tabLayout.E is false and the view is a TabContentView, the rectangle is
            // centered on the view and sized to its content, with a width of at least 24dp.
            // Otherwise the view's own edges are used.
            if (!tabLayout.E && tabView is TabContentView) {
                val tabViewContentBounds = tabView
                val contentWidth = tabViewContentBounds.getContentWidth()
                val contentHeight = tabViewContentBounds.getContentHeight()
                val minIndicatorWidth = DisplayUnits
                    .dpToPx(tabViewContentBounds.getContext(), 24).toInt()
                val tabViewContentWidth =
                    if (contentWidth < minIndicatorWidth) minIndicatorWidth else contentWidth
                val customContentHorizontalCenter =
                    (tabViewContentBounds.getLeft() + tabViewContentBounds.getRight()) / 2
                val customContentVerticalCenter =
                    (tabViewContentBounds.getTop() + tabViewContentBounds.getBottom()) / 2

                // The halves use integer division, so an odd width loses a pixel. For a center of
                // 200 and a width of 51, half is 25, giving 175 to 225.
                left = (customContentHorizontalCenter - tabViewContentWidth / 2).toFloat()
                top = (customContentVerticalCenter - contentHeight / 2).toFloat()
                right = (customContentHorizontalCenter + tabViewContentWidth / 2).toFloat()
                bottom = (customContentVerticalCenter + contentHeight / 2).toFloat()
            } else {
                left = tabView.getLeft().toFloat()
                top = tabView.getTop().toFloat()
                right = tabView.getRight().toFloat()
                bottom = tabView.getBottom().toFloat()
            }

            return RectF(left, top, right, bottom)
        }

        @JvmStatic
        fun parseStatus(value: String): PaymentStatus {
            // Checks the values in declaration order and returns the first status that
            // NumberParser.getParam accepts. If none match, it logs a warning and falls back to
            // NONE.
            PaymentStatus.values().forEach { status ->
                if (NumberParser.getParam(status.name, value, true)) {
                    return status
                }
            }

            AppLog.logger.warn("Unknown PaymentStatus name!")

            return PaymentStatus.NONE
        }
    }
}
