/*
 * SupportHelper is one class whose Int kind picks which of several unrelated roles an instance
 * plays, but only toString and getFlagValue actually branch on kind. Every other override behaves
 * the same for all kinds. The roles are an idle location model whose lifecycle calls only log,
 * string encryption under one fixed alias, URL-safe base64 decoding, root-key setup in a shared
 * key store, parsing settings JSON into AppSettings, card padding, fragment-argument properties,
 * profile installer diagnostics, stack trace trimming, and static helpers. The key store methods
 * read the companion's keyStoreManager with !!, so initKeyStore must run before
 * getCertificateChain or ensureRootKey.
 */
package app.support

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.n1_2
import app.compat.LogHelper
import app.core3.DispatchHolder
import app.functional.Consumer2
import app.io.AppConfig
import app.parcel2.Attribute2
import app.ui2.PreferenceProperty
import callbacks.Callback
import cardview.RoundRectDrawable
import cardview.RoundRectHelper
import codec.TextDecoder
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.q7_2
import com.huawei.wisesecurity.kfs.exception.CodecException
import com.huawei.wisesecurity.kfs.exception.KfsException
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException
import com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider
import components.Component
import config.FactoryParams
import crypto.AesCipher
import database.wrapper.ProviderImpl
import events.ValueListener
import files.ClassInfo
import java.security.cert.Certificate
import java.util.Arrays
import keystore.KeyPairSpec
import keystore.KeyStoreWrapper
import kotlin.math.ceil
import lifecycle.Shutdownable
import location.LocationModel
import timber.log.Timber
import measurement.parcel.FlagRegistry
import measurement.parcel.FlagSupplier
import org.json.JSONException
import org.json.JSONObject
import dd.TimeoutPolicy
import profile.DiagnosticsCallback
import property.ArgumentDelegate
import ru.lanlalix.domain.entity.order.OrderType
import scheduling.TaskScheduler
import settings.AppSettings
import settings.FeatureFlags
import settings.SettingsParser
import signal.CancelSignal
import sources.SettingsSource
import stacktrace.StackTraceTrimmer
import storage.ProviderApi
import storage.ProviderFactory
import text.NumberParser
import tracing.AppLogger

/**
 * The companion creates instances with kinds 18, 27, 28 and 29, and the secondary constructor
 * always gives kind 7.
 */
class SupportHelper(val kind: Int) : Consumer2, DiagnosticsCallback, Shutdownable, StackTraceTrimmer, LocationModel, ValueListener, TextDecoder, SettingsParser, Callback, ArgumentDelegate, Component, ProviderFactory, FlagSupplier {

    /**
     * The signal and operation arguments are not stored, so every instance built this way has kind
     * 7 and nothing else.
     */
    constructor(signal: CancelSignal, operation: n1_2) : this(7)

    override fun start() {
        AppLogger.info("IdleModel", "current model is idle,do nothing")
    }

    override fun updateInterval(elapsedRealtime: Long) {
        AppLogger.info("IdleModel", "current model is idle,do nothing")
    }

    override fun stop() {
        AppLogger.info("IdleModel", "current model is idle,do nothing")
    }

    /**
     * Always true, which matches start, updateInterval and stop doing nothing beyond logging.
     */
    override fun isIdle(): Boolean = true

    override fun shutdown() {}

    /**
     * Returns the empty string, not null, both for empty content and for any exception from
     * AesCipher, so callers cannot tell a failure from an empty result. The extra argument is not
     * used.
     */
    fun decryptValue(content: String?, extra: String?): String? {
        if (TextUtils.isEmpty("LOCATION_LITE_SDK") || TextUtils.isEmpty(content)) {
            AppLogger.warn("AesSecurityCipher", "decrypt alias or content is null")
            return ""
        }
        // The alias is a fixed constant, so every value this class encrypts or decrypts shares one
        // key alias.
        return try {
            AesCipher.decrypt("LOCATION_LITE_SDK", content)
        } catch (error: Exception) {
            AppLogger.error("AesSecurityCipher", "AesGcmKS decrypt failed")
            ""
        }
    }

    /**
     * Mirrors decryptValue: on empty content or on any cipher exception it returns the empty
     * string, and extra is ignored.
     */
    fun encryptValue(content: String?, extra: String?): String? {
        if (TextUtils.isEmpty("LOCATION_LITE_SDK") || TextUtils.isEmpty(content)) {
            AppLogger.warn("AesSecurityCipher", "encrypt alias or content is null")
            return ""
        }
        return try {
            AesCipher.encrypt("LOCATION_LITE_SDK", content)
        } catch (error: Exception) {
            AppLogger.error("AesSecurityCipher", "AesGcmKS encrypt failed")
            ""
        }
    }

    /**
     * Each field is cast to the constructor's parameter type, so a null or wrong-typed context,
     * name or scheduler throws here instead of inside ProviderImpl.
     */
    override fun create(factoryParams: FactoryParams): ProviderApi = ProviderImpl(factoryParams.context as Context, factoryParams.name as String, factoryParams.scheduler as TaskScheduler, factoryParams.useNoBackupDirectory, factoryParams.allowDataLossOnRecovery)

    override fun onValue(value: Throwable?) {}

    override fun accept(value: Any?) {}

    /**
     * Only kind 3 gets a custom name; every other kind falls back to the default Object form.
     */
    override fun toString(): String = when (kind) {
        3 -> "EmptyConsumer"
        else -> super.toString()
    }

    /**
     * Arrays longer than 1024 keep their first 512 and last 512 frames and drop the middle. For
     * example, 3000 frames become frames 0 to 511 followed by 2488 to 2999. Arrays of 1024 or
     * fewer come back as the same instance.
     */
    override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (elements.size > 1024) {
            val trimmed = arrayOfNulls<StackTraceElement>(1024)
            System.arraycopy(elements, 0, trimmed, 0, 512)
            System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
            return trimmed
        }
        return elements
    }

    /**
     * The result type depends on kind: 27 yields a Boolean, 28 a String, and any other kind a Long
     * narrowed with toInt. Callers must cast to match the instance, and BOOLEAN_FLAG, STRING_FLAG
     * and INT_FLAG fix those kinds.
     */
    override fun getFlagValue(): Any = when (kind) {
        27 -> {
            val holder = o7_2.c.b.b as p7_2
            q7_2.a.b() as Boolean
        }
        28 -> {
            val flags = FlagRegistry.flags
            c7_2.c.get()
            e7_2.e.b() as String
        }
        else -> {
            val flags = FlagRegistry.flags
            c7_2.c.get()
            (e7_2.r.b() as Long).toInt()
        }
    }

    @Throws(CodecException::class)
    override fun decodeBase64(text: String?): ByteArray {
        return try {
            Base64.decode(text, Base64.URL_SAFE)
        } catch (error: Exception) {
            throw CodecException("Base64 decode fail : " + error.message)
        }
    }

    @Throws(UcsKeyStoreException::class)
    fun getCertificateChain(): Array<Certificate>? {
        try {
            return keyStoreManager!!.getCertificateChain("ucs_ec_alias_rootKey")
        } catch (keyException: KfsException) {
            LogHelper.wSimple("KeyStoreManager", "getCertificateChain failed, ${keyException.message}")
            throw UcsKeyStoreException("getCertificateChain failed , exception ${keyException.message}")
        }
    }

    @Throws(UcsKeyStoreException::class)
    fun ensureRootKey() {
        try {
            if (keyStoreManager!!.containsAlias("ucs_ec_alias_rootKey")) {
                LogHelper.iSimple("KeyStoreManager", "the alias exists")
                return
            }
        } catch (keyException: KfsException) {
            LogHelper.wSimple("KeyStoreManager", "containsAlias failed, ${keyException.message}")
            throw UcsKeyStoreException("containsAlias failed , exception ${keyException.message}")
        }
        try {
            // Uses the same alias that getCertificateChain reads, so the chain is available once
            // this succeeds.
            keyStoreManager!!.generateKeyPair(KeyPairSpec("ucs_ec_alias_rootKey", 256, 2))
        } catch (keyException: KfsException) {
            LogHelper.wSimple("KeyStoreManager", "generateKeyPair failed, ${keyException.message}")
            throw UcsKeyStoreException("generateKeyPair failed , exception ${keyException.message}")
        }
    }

    @Throws(JSONException::class)
    override fun parseSettings(settings: SettingsSource?, json: JSONObject): AppSettings {
        json.optInt("settings_version", 0)
        val sessionMaxDuration = json.optInt("cache_duration", 3600)
        val uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val bgUploadRate = json.optDouble("on_demand_backoff_base", 1.2)
        val bgUploadRateStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionData = if (json.has("session")) {
            json.getJSONObject("session")
        } else {
            JSONObject()
        }
        val maxEventsPerBatch = sessionData.optInt("max_custom_exception_events", 8)
        val featuresData = json.getJSONObject("features")
        val collectReports = featuresData.optBoolean("collect_reports", true)
        val collectAnrs = featuresData.optBoolean("collect_anrs", false)
        val isFirebaseCrashlyticsEnabled = featuresData.optBoolean("collect_build_ids", false)

        // Without expires_at, the expiry is the current time plus cache_duration seconds. With the
        // default 3600 that is now plus 3,600,000 ms, and the 1000L factor keeps the product in
        // Long.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            System.currentTimeMillis() + sessionMaxDuration * 1000L
        }

        return AppSettings(expiresAt, TimeoutPolicy(maxEventsPerBatch), FeatureFlags(collectReports, collectAnrs, isFirebaseCrashlyticsEnabled), uploadRatePerMinute, bgUploadRate, bgUploadRateStep)
    }

    /**
     * Copies the card's compat-padding and corner-overlap flags into the drawable along with the
     * new elevation. It rebuilds bounds and redraws only when one of those three values changed.
     */
    fun setMaxElevation(cardView: DispatchHolder?, elevation: Float) {
        val background = cardView!!.primary as RoundRectDrawable
        val card = cardView.secondary as CardView
        val useCompatPadding = card.useCompatPadding
        val preventCornerOverlap = card.preventCornerOverlap
        if (elevation != background.maxElevation || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.maxElevation = elevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding the card gets no inner padding; otherwise padding is derived from
        // the drawable's current elevation and corner radius.
        if (!card.useCompatPadding) {
            cardView.updateCardPadding(0, 0, 0, 0)
        } else {
            // Here maxRadius holds the drawable's max elevation and maxShadow its corner radius,
            // and they are passed to RoundRectHelper in that order.
            val adjustment = cardView.primary as RoundRectDrawable
            val maxRadius = adjustment.maxElevation
            val maxShadow = adjustment.cornerRadius
            // The ceil call rounds fractional padding up, so 3.2 becomes 4. The same value goes to
            // left and right, and likewise to top and bottom.
            val hDiff = ceil(RoundRectHelper.calculateHorizontalPadding(maxRadius, maxShadow, card.preventCornerOverlap).toDouble()).toInt()
            val vDiff = ceil(RoundRectHelper.calculateVerticalPadding(maxRadius, maxShadow, card.preventCornerOverlap).toDouble()).toInt()
            cardView.updateCardPadding(hDiff, vDiff, hDiff, vDiff)
        }
    }

    /**
     * Creates and attaches a Bundle when the fragment has none, so the first write works on a
     * fragment without arguments. The attribute name is the key.
     */
    override fun setValue(fragmentArgsHelper: Fragment, attrHelper: Attribute2, value: Any) {
        var defaultBundle = fragmentArgsHelper.arguments
        if (defaultBundle == null) {
            defaultBundle = Bundle()
            fragmentArgsHelper.arguments = defaultBundle
        }
        PreferenceProperty.putBundleValue(attrHelper.getName(), defaultBundle, value)
    }

    /**
     * Throws IllegalStateException both when the fragment has no arguments and when the key is
     * missing or maps to null.
     */
    override fun getValue(fragmentArgsHelper: Fragment, attrHelper: Attribute2): Any = fragmentArgsHelper.arguments?.get(attrHelper.getName()) ?: throw IllegalStateException("Property " + attrHelper.getName() + " could not be read")

    override fun logInstallResult(
        resultCode: Int,
        data: Any?
    ) {
        // Code 9, like any unlisted code, maps to an empty message.
        val result = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Only codes 6, 7 and 8 log as errors, casting data to Throwable, so data must be a
        // Throwable or null for them. Other codes log at debug level and ignore data.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", result, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }
    }

    override fun logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    companion object {
        @JvmField
        var keyStoreManager: KeyStoreWrapper? = null

        @JvmStatic
        fun initKeyStore(provider: UcsKeyStoreProvider) {
            // "AndroidKeyStore" maps to provider type 1 and any other name to 2. The existing
            // wrapper is kept only when its type matches; otherwise it is replaced.
            if (keyStoreManager != null && keyStoreManager!!.providerType == (if (TextUtils.equals(provider.name, "AndroidKeyStore")) 1 else 2)) {
                return
            }

            keyStoreManager = KeyStoreWrapper(if (TextUtils.equals(provider.name, "AndroidKeyStore")) 1 else 2)
        }

        @JvmStatic
        fun interpolate(x: Float, xs: FloatArray, ys: FloatArray): Float {
            val absX = Math.abs(x)
            val sign = Math.signum(x)
            val index = Arrays.binarySearch(xs, absX)
            if (index >= 0) {
                return ys[index] * sign
            } else {
                val insertIndex = -index - 1
                // Past the last point it extrapolates along the line through the origin and the
                // last point. Using the same tables, x=4 gives 30/2*4=60, and the sign comes from
                // x itself.
                if (insertIndex - 1 >= xs.size - 1) {
                    val y0 = ys[xs.size - 1]
                    val x0 = xs[xs.size - 1]
                    if (x0 == 0.0f) {
                        return 0.0f
                    }
                    return y0 / x0 * x
                }

                var x1 = 0.0f
                var x2 = 0.0f
                var y1 = 0.0f
                var y2 = 0.0f
                // An insertIndex of 0 means |x| lies below xs[0], so the segment runs from (0,0)
                // to the first point.
                if (insertIndex - 1 == -1) {
                    x2 = xs[0]
                    y2 = ys[0]
                } else {
                    x1 = xs[insertIndex - 1]
                    x2 = xs[insertIndex]
                    y1 = ys[insertIndex - 1]
                    y2 = ys[insertIndex]
                }

                // Equal neighbouring xs would divide by zero, so the ratio becomes 0 instead; the
                // clamp keeps t within 0 to 1.
                val ratio = if (x1 == x2) 0.0f else (absX - x1) / (x2 - x1)
                val t = Math.max(0.0f, Math.min(1.0f, ratio))
                return sign * (y1 + t * (y2 - y1))
            }
        }

        @JvmField
        val IDLE_MODEL = SupportHelper(18)
        @JvmField
        val LOCK = Any()
        @JvmField
        val BOOLEAN_FLAG = SupportHelper(27)
        @JvmField
        val STRING_FLAG = SupportHelper(28)
        @JvmField
        val INT_FLAG = SupportHelper(29)

        @JvmStatic
        fun parseOrderType(name: String?): OrderType {
            for (entry in OrderType.values()) {
                if (NumberParser.equals(entry.name, name, true)) {
                    return entry
                }
            }
            Timber.e("Unknown OrderType name!")
            return OrderType.DELIVERY
        }

        @JvmStatic
        fun isNotClassFile(path: ClassInfo): Boolean {
            val config = AppConfig.root
            return !NumberParser.endsWith(path.fileName(), ".class", true)
        }
    }
}
