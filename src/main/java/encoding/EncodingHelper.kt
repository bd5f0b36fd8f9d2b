/*
 * Collects byte-conversion helpers and several small interface implementations in one class, with
 * getValue choosing its branch by the kind code. The companion turns raw bytes, UTF-8 text, hex
 * strings and Base64 strings into ByteData. encodeBase64 writes the URL-safe form, which
 * decodeBase64 can read back. Most instance methods delegate: logging goes to AppLogger and
 * provider resolution to LocationUtil. get builds an upload schedule with one transport config per
 * event priority, and apply maps a four-element text array to OrderReturnTextInputs.
 */
package encoding

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.Base64

import androidx.datastore.core.CorruptionException
import androidx.preference.ListPreference
import androidx.preference.Preference

import app.functional.Filter
import app.functional.Mapper
import app.log.Logger2
import app.orderreturn.OrderReturnTextInputs
import app.storage.state.StateListener
import app.ui3.MiscHelper
import app.viewmodel2.ModelProvider

import text.CharsetHolder
import text.NumberParser

import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.e7_2

import lifecycle.ConfigSource
import lifecycle.Startable

import summary.OrderDetailState

import location.util.LocationResolver
import location.util.LocationUtil

import measurement.parcel.FlagConfig
import measurement.parcel.ValueSource

import scheduling.TransportConfig
import scheduling.UploadScheduleConfig
import scheduling.ConstraintFlag

import events.EventPriority

import bytes.ByteData
import bytes.Base64Tables

import bounds.ByteBounds

import hex.HexCodec

import ru.lanlalix.recipient.R

import address.AddressFields

import logging.AppLogger

import codec.Codec

import corruption.CorruptionPolicy

import startup.Initializer

import status.StatusProvider

import resolution.Resolver

import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * kind picks the branch in getValue; the shared instances below use 25, 27, 28 and 29, and every
 * value other than 27 and 28 takes the String branch.
 */
class EncodingHelper(@JvmField val kind: Int) :
    Logger2,
    StatusProvider,
    Resolver,
    Codec,
    OrderDetailState,
    ValueSource,
    Initializer,
    Mapper,
    LocationResolver,
    CorruptionPolicy,
    ConfigSource,
    StateListener,
    ModelProvider,
    Filter
{

    companion object {

        @JvmField
        val PLAIN_STRING = EncodingHelper(25)
        @JvmField
        val LONG_VALUE = EncodingHelper(27)
        @JvmField
        val INT_VALUE = EncodingHelper(28)
        @JvmField
        val FLAG_VALUE = EncodingHelper(29)

        @JvmField
        var instance: EncodingHelper? = null

        @JvmStatic
        fun fromBytes(bytes: ByteArray): ByteData {
            // Only touches the empty instance; the value itself is not used.
            ByteData.EMPTY
            val length = bytes.size
            ByteBounds.checkOffsetAndCount(bytes.size, 0, length)
            // The input is copied, so later writes to bytes do not reach the returned ByteData.
            return ByteData(bytes.copyOfRange(0, length))
        }

        @JvmStatic
        fun fromUtf8(s: String): ByteData {
            val bytes = s.toByteArray(CharsetHolder.charset)
            val byteData = ByteData(bytes)
            byteData.utf8 = s
            return byteData
        }

        @JvmStatic
        fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

        @JvmStatic
        fun decodeHex(hex: String) : ByteData {
            // Each byte needs two digits, so an odd length throws IllegalArgumentException naming
            // the input.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            // Byte i takes its high nibble from char 2i and its low nibble from char 2i+1; with
            // digit values 4 and 15, the pair gives (4 shl 4) + 15 = 79.
            return ByteData(ByteArray(hex.length / 2) {
                ((HexCodec.decodeDigit(hex[it * 2]) shl 4) + HexCodec.decodeDigit(hex[it * 2 + 1])).toByte()
            })
        }

        @JvmStatic
        fun decodeBase64(s: String): ByteData? {
            // Only touches the table holder; the value itself is not used.
            Base64Tables.alphabet
            // Trailing padding and whitespace are dropped before decoding, so "TWE=\n" is read as
            // the three data chars "TWE".
            var limit = s.length
            while (limit > 0 && (s[limit - 1] == '=' || s[limit - 1] == '\n' ||
                    s[limit - 1] == '\r' || s[limit - 1] == ' ' || s[limit - 1] == '\t')
            ) {
                limit--
            }

            // At six bits per char this is an upper bound on the output size. The product is taken
            // as a Long so a very long input cannot overflow Int. Whitespace skipped inside the
            // string can leave the array larger than needed.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            for (pos in 0 until limit) {
                val c = s[pos]
                val bits: Int
                // Both the standard and the URL-safe alphabets are accepted, 62 for '+' or '-' and
                // 63 for '/' or '_'. Any other char, including an inner '=', makes the whole
                // decode return null.
                when (c) {
                    in 'A'..'Z' -> bits = c - 'A'
                    in 'a'..'z' -> bits = c - 'a' + 26
                    in '0'..'9' -> bits = c - '0' + 52
                    '+', '-' -> bits = 62
                    '/', '_' -> bits = 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }

                // Append this char's 6 bits to the word.
                word = (word shl 6) or bits

                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // Leftover chars are padded with zero bits up to 24. For "TWE", word is 79236, and
            // shifted by 6 it is 0x4D6100, giving bytes 77 and 97.
            when (inCount % 4) {
                1 -> return null // one lonely char of data is not enough to construct any bytes.
                2 -> { // two chars of data are enough to construct 1 byte.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }
                3 -> { // three chars of data are enough to construct 2 bytes.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // The copy trims slots left unused by skipped whitespace or a short final group.
            return if (outCount == out.size) {
                ByteData(out)
            } else {
                ByteData(out.copyOf(outCount))
            }
        }
    }

    // A cast throws ClassCastException if the source returns another type; kind 28 narrows a Long
    // to Int, keeping only the low 32 bits.
    override fun getValue(): Any? {
        var value: Any?

        when (kind) {
            27 -> {
                FlagConfig.defaults
                c7_2.c.get()
                value = e7_2.b.b() as Long
            }
            28 -> {
                FlagConfig.defaults
                c7_2.c.get()
                value = (e7_2.l0.b() as Long).toInt()
            }
            else -> {
                FlagConfig.defaults
                c7_2.c.get()
                value = e7_2.M.b() as String
            }
        }

        return value
    }

    override fun i(className: String?, message: String?) {
        AppLogger.info(className, message)
    }

    // Starts the owner at once on attach; detach does nothing.
    override fun attach(owner: Startable) {
        owner.onStart()
    }

    override fun detach(owner: Startable) {
    }

    override fun e(className: String?, message: String?) {
        AppLogger.error(className, message)
    }

    override fun resolve(context: Context?, providerString: String?): Int {
        return LocationUtil.resolve(context, providerString)
    }

    override fun d(className: String?, message: String?) {
        AppLogger.debug()
    }

    // Rethrows the exception, so corrupt data is reported to the caller instead of being replaced.
    override fun handleCorruption(cause: CorruptionException): Any? {
        throw cause
    }

    // DEFAULT and HIGHEST get an empty constraint set and VERY_LOW gets DEVICE_IDLE only. The
    // key-count check throws IllegalStateException if EventPriority has more values than these
    // three.
    override fun get() : UploadScheduleConfig {
        val clock = MiscHelper(15)
        val configs = HashMap<EventPriority, TransportConfig>()
        val flags: Set<ConstraintFlag>? = Collections.emptySet()
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs[EventPriority.DEFAULT] = TransportConfig(30000L, 86400000L, flags)
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs[EventPriority.HIGHEST] = TransportConfig(1000L, 86400000L, flags)
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags: Set<ConstraintFlag>? =
            Collections.unmodifiableSet(HashSet(Arrays.asList(ConstraintFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[EventPriority.VERY_LOW] = TransportConfig(86400000L, 86400000L, idleFlags)
        if (configs.keys.size < EventPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return UploadScheduleConfig(clock, configs)
    }

    override fun w(className: String?, message: String?) {
        AppLogger.warn(className, message)
    }

    override fun encodeBase64(arr: ByteArray?): String {
        // Flag value 10 is NO_WRAP plus URL_SAFE, so the output has no line breaks, uses '-' and
        // '_', and keeps '=' padding, all of which decodeBase64 above accepts.
        return Base64.encodeToString(arr, 10)
    }

    override fun resolveWithFlag(
        context: Context?,
        providerString: String?,
        flagsEnabled: Boolean
    ): Int {
        return LocationUtil.resolveWithFlag(context, providerString, flagsEnabled)
    }

    override fun test(any: Any?): Boolean {
        return true
    }

    // The elements are name, phone, email and a number text for the address type, in that order. A
    // non-CharSequence element throws ClassCastException, and organization is always empty.
    override fun apply(any: Any?): Any? {
        val array = any as Array<*>
        if (array.size != 4) {
            throw IllegalArgumentException("Array of size 4 expected but got ${array.size}")
        }

        val s1 = (array[0] as CharSequence).toString()
        val s2 = (array[1] as CharSequence).toString()
        val s3 = (array[2] as CharSequence).toString()
        val s4 = (array[3] as CharSequence).toString()

        return OrderReturnTextInputs(
            addressType = AddressFields.create(NumberParser.parse(s4)),
            senderName = s1,
            senderPhone = s2,
            senderEmail = s3,
            senderOrganization = ""
        )
    }

    // Shows the selected entry, or the not_set string when the entry is null or empty; a
    // preference that is not a ListPreference throws ClassCastException.
    override fun provideSummary(preference: Preference?): CharSequence? {
        val pref = preference as ListPreference
        var summary: CharSequence? = pref.entry

        if (TextUtils.isEmpty(pref.entry)) {
            summary = pref.context.getString(R.string.not_set)
        }

        return summary
    }

}
