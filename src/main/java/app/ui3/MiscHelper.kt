/*
 * Gathers many small, unrelated callback implementations into one class, MiscHelper, whose integer
 * kind picks what get() returns. The companion adds stand-alone helpers: one builds an r1_2 from
 * an owner's store and creation extras, one deletes whole OrderDetailState spans touching a
 * collapsed cursor inside a batch edit, and one writes a log line with a header and stack trace.
 * Instance methods cover GIF data writing, SSL socket matching and adapter creation, module
 * version choice, pooled object creation, the clock, UTF-8 decoding, last-location requests, flag
 * reads, and turning a six-element array into address input data. No mutable state is shared; each
 * method works only from its arguments and kind.
 */
package app.ui3

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.util.Log

import androidx.fragment.app.o0_2
import androidx.lifecycle.p1_2
import androidx.lifecycle.p_2
import androidx.lifecycle.r1_2
import androidx.lifecycle.t1_2

import app.functional.Function

import app.task.OrderDetailState

import app.viewmodel2.EmptyExtras
import app.viewmodel2.ViewModelInitializerScope

import app.profile.address.AddressInputsData

import app.codec.BytesDecoder
import app.fragments.FragmentAttachListener
import app.gif.GifFrameLoader
import app.gif.GifImageDrawable
import app.gms.ClientCall
import app.imagecache.PooledResource
import app.imagecache.ResourceHandle
import app.imageencode.DataEncoder
import app.imageencode.EncodeOptions
import app.inputtext.BatchEditConnection
import app.io.BufferFiles
import app.location.LocationClient
import timber.log.Timber
import app.logging.LogEntry
import app.modules.ModuleSelection
import app.modules.ModuleVersionPolicy
import app.modules.ModuleVersions
import app.net.OpenSslSocketAdapter
import app.net.SslSocketAdapter
import app.net.SslSocketAdapterFactory
import app.pool.InstanceFactory
import app.scroll.ScrollCallback
import app.tasks.TaskCompletion
import app.tasks.TaskContinuation
import app.tasks.TaskHandle
import app.time.TimeSource

import measurement.parcel.FlagConfig
import measurement.parcel.FlagSupplier

import ru.lanlalix.domain.entity.profile.AddressExtraData

import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.Normalizer

import javax.net.ssl.SSLSocket

import kotlin.math.max
import kotlin.math.min

import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.k9_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.location.LastLocationRequest

/**
 * Every override except get() behaves the same whatever kind holds, so the kind chosen at
 * construction matters only to callers using this object as a FlagSupplier.
 */
class MiscHelper(val kind: Int) :
    Function,
    DataEncoder,
    InstanceFactory,
    TaskContinuation,
    ModuleVersionPolicy,
    SslSocketAdapterFactory,
    TimeSource,
    BytesDecoder,
    FragmentAttachListener,
    ScrollCallback,
    ClientCall,
    FlagSupplier {


    companion object {

        /**
         * Kind 16 matches no case in get(), so DEFAULT, like LONG_FLAG, falls to its last branch
         * and returns a Long.
         */
        @JvmField
        val DEFAULT = MiscHelper(16)

        @JvmField
        val BOOLEAN_FLAG = MiscHelper(26)

        @JvmField
        val SECOND_BOOLEAN_FLAG = MiscHelper(27)

        /**
         * Kind 28 makes get() read a Long and narrow it with toInt(), which keeps only the low 32
         * bits.
         */
        @JvmField
        val INT_FLAG = MiscHelper(28)

        @JvmField
        val LONG_FLAG = MiscHelper(29)

        @JvmStatic
        fun createViewModel(owner: t1_2, factory: p1_2): r1_2 {
            // Owners that are also p_2 supply their own default creation extras; any other owner
            // gets EmptyExtras.instance, so the non-null extras parameter is always filled.
            val creationExtras: ViewModelInitializerScope = if (owner is p_2) {
                owner.defaultViewModelCreationExtras
            } else {
                EmptyExtras.instance
            }

            return r1_2(owner.viewModelStore, factory, creationExtras)
        }

        /**
         * Deletes whole OrderDetailState spans reachable from a collapsed cursor. It finds the
         * range beforeLength back and afterLength forward, widens it to cover every span getSpans
         * returns there, and removes that wider range inside a batch edit. It returns false
         * without editing on a null editable, a negative length, no or non-collapsed selection, a
         * broken surrogate pair, or no span in range.
         */
        @JvmStatic
        fun deleteSpansAroundSelection(
            connection: BatchEditConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            byCodePoint: Boolean
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            // Because a non-empty selection is refused, start and end name the same cursor
            // position from here on.
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            if (byCodePoint) {
                // Step back over beforeLength code points; -1 marks a broken surrogate pair
                var beforeCursor = start
                var charCount = max(beforeLength, 0)

                val length = editable.length
                if (beforeCursor >= 0 && length >= beforeCursor && charCount >= 0) {
                    // Example: in "ab😀c" the emoji is chars 2 and 3; with the cursor at 4 and
                    // beforeLength 1, the loop sees the low surrogate at 3 and marks it, then
                    // accepts the high surrogate at 2, ending with beforeCursor 2 so the whole
                    // emoji is covered.
                    var lastCharWasSurrogate = false
                    while (charCount != 0) {
                        beforeCursor--
                        if (beforeCursor < 0) {
                            // Running off the front with only a low surrogate seen means the pair
                            // is cut, giving -1; otherwise the cursor clamps to 0, accepting fewer
                            // code points than asked for.
                            beforeCursor = if (lastCharWasSurrogate) -1 else 0
                            break
                        }
                        val c = editable.get(beforeCursor)
                        if (lastCharWasSurrogate) {
                            // A low surrogate was just passed, so this char must be its high half;
                            // both together count as one code point.
                            if (!Character.isHighSurrogate(c)) {
                                beforeCursor = -1
                                break
                            }
                            --charCount
                            lastCharWasSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            --charCount
                        } else if (Character.isHighSurrogate(c)) {
                            // A high surrogate met with no pending low one means the char after it
                            // was not its low half.
                            beforeCursor = -1
                            break
                        } else {
                            lastCharWasSurrogate = true
                        }
                    }
                } else {
                    beforeCursor = -1
                }

                // Step forward over afterLength code points; -1 marks a broken surrogate pair
                var afterCursor = end
                charCount = max(afterLength, 0)
                val length2 = editable.length
                if (afterCursor >= 0 && length2 >= afterCursor && charCount >= 0) {
                    var foundSurrogate = false
                    while (charCount != 0) {
                        if (afterCursor >= length2) {
                            // Reaching the end with a high surrogate pending means its low half is
                            // missing; otherwise the cursor clamps to the text length.
                            afterCursor = if (foundSurrogate) -1 else length2
                            break
                        }
                        val c = editable.get(afterCursor)
                        if (foundSurrogate) {
                            // After a high surrogate the next char must be its low half, and the
                            // pair then counts as one code point.
                            if (!Character.isLowSurrogate(c)) {
                                afterCursor = -1
                                break
                            }
                            --charCount
                            afterCursor++
                            foundSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            --charCount
                            afterCursor++
                        } else if (Character.isLowSurrogate(c)) {
                            // A low surrogate met first on the forward walk is treated as a broken
                            // pair.
                            afterCursor = -1
                            break
                        } else {
                            // A high surrogate advances the cursor but not the count until its low
                            // half is checked.
                            afterCursor++
                            foundSurrogate = true
                        }
                    }
                } else {
                    afterCursor = -1
                }

                // A failure on either side stops the whole call, so nothing is deleted.
                if (beforeCursor == -1 || afterCursor == -1) {
                    return false
                }

                start = beforeCursor
                end = afterCursor
            } else {
                // Without code-point stepping the bounds are plain char offsets clamped to the
                // text; for example, cursor 5, beforeLength 10 and afterLength 2 in a 6-char text
                // give start 0 and end 6.
                start = max(start - beforeLength, 0)
                end = min(end + afterLength, editable.length)
            }

            // getSpans returns spans overlapping the range, and their own bounds may reach past
            // it, which is why the loop widens deleteStart and deleteEnd.
            val temp = editable.getSpans(start, end, OrderDetailState::class.java)
            if (temp != null && temp.size > 0) {
                var deleteStart = start
                var deleteEnd = end
                for (span in temp) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    deleteStart = min(spanStart, deleteStart)
                    deleteEnd = max(spanEnd, deleteEnd)
                }

                // getSpanStart and getSpanEnd return -1 for a span no longer attached to this
                // text; these clamps keep the delete range within 0..length.
                deleteStart = max(deleteStart, 0)
                deleteEnd = min(deleteEnd, editable.length)
                // The delete sits between beginBatchEdit and endBatchEdit on the given connection,
                // so it reaches the connection as one batched edit.
                connection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * The text is the LogEntry header, a space, then msg, a newline and the stack trace string
         * for a null Throwable. The LogEntry is tagged "LITE_SDK-" plus tag, but Log.println gets
         * the unprefixed tag.
         */
        @JvmStatic
        fun logWithStackTrace(logLevel: Int, tag: String?, msg: String?) {
            val entry = LogEntry(logLevel, "LITE_SDK-$tag")
            val messageBuilder = entry.text
                .append(msg)
                .append('\n')
                .append(Log.getStackTraceString(null as Throwable?))

            var message = StringBuilder().apply { entry.appendHeader(this) }.toString()
            message = "$message ${messageBuilder.toString()}"
            // After NFKC normalisation, replace removes the two-character sequences backslash-n
            // and backslash-r, not real line breaks, so the newline appended after msg stays in
            // the output.
            Log.println(logLevel, tag, if (message != null) {
                Normalizer.normalize(message, Normalizer.Form.NFKC)
                    .replace("\\n", "")
                    .replace("\\r", "")
            } else {
                ""
            })
        }
    }

    override fun onScrollLimit(position: Int, offset: Int, count: Int, atStart: Boolean) {}
    override fun onScrollProgress(position: Int, offset: Int, count: Int, total: Int) {}
    /**
     * The object must be a ResourceHandle holding a GifImageDrawable. The decoder's raw bytes are
     * written through asReadOnlyBuffer, whose position is separate from the decoder's buffer. Only
     * IOException turns into false; a failed cast reaches the caller.
     */
    override fun encode(o: Any, file: File, options: EncodeOptions): Boolean {
        val gifDrawable = (o as ResourceHandle<*>).get() as GifImageDrawable
        return try {
            BufferFiles.writeToFile(
                (gifDrawable.state.frameLoader as GifFrameLoader).decoder.rawData.asReadOnlyBuffer(),
                file
            )
            true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the warning is written only when that level is enabled for
            // the GifEncoder tag.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }
    override fun encodeStrategy(options: EncodeOptions): Int {
        return 1
    }
    // Only sockets from the Play Services Conscrypt provider are handled
    override fun matchesSocket(socket: SSLSocket): Boolean {
        val name = socket.javaClass.name
        return name.startsWith("com.google.android.gms.org.conscrypt.", false)
    }
    /**
     * Walks up from the socket's own class until one has the simple name OpenSSLSocketImpl and
     * builds the adapter on that class. For example, a socket whose direct superclass has that
     * name yields an adapter for the superclass. If the chain passes Object, superclass is null
     * and an AssertionError is thrown.
     */
    override fun create(socket: SSLSocket): SslSocketAdapter {
        val socketType: Class<*> = socket.javaClass
        var candidate: Class<*> = socketType
        while (candidate.simpleName != "OpenSSLSocketImpl") {
            candidate = candidate.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketType")
        }
        return OpenSslSocketAdapter(candidate)
    }
    override fun onAttached(manager: o0_2) {}

    /**
     * Ignores its argument and returns the result of d_2.f(true).
     */
    override fun then(o: Any?): TaskHandle {
        return com.bumptech.glide.d_2.f(true)
    }
    override fun accept(o: Any, o1: Any) {
        // o must be a LocationClient and o1 a TaskCompletion; the completion is passed along with
        // the request so the result reaches it.
        val completion = o1 as TaskCompletion
        (o as LocationClient).requestLastLocation(LastLocationRequest(Long.MAX_VALUE, 0, false, null), completion)
    }
    // Local module (-1) unless the remote one is newer (1); 0 when neither exists
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
        // Examples: local 0 and remote 0 give 0; local 0 and remote 2 skip the early return and
        // give 1; local 5 and remote 5 give -1 because ties favour local; local 3 and remote 5
        // give 1. Both versions are stored in the result in every case.
        val result = ModuleSelection()
        val localVersion = versions.localVersion(context, moduleId)
        result.localVersion = localVersion
        val remoteVersion = versions.remoteVersion(context, moduleId, true)
        result.remoteVersion = remoteVersion
        if (result.localVersion == 0) {
            if (remoteVersion == 0) {
                result.selection = 0
                return result
            }
        }
        if (result.localVersion >= remoteVersion) {
            result.selection = -1
            return result
        }
        result.selection = 1
        return result
    }
    override fun newInstance(): Any {
        // Each call returns a new PooledResource.
        return PooledResource()
    }
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
    override fun decode(bytes: ByteArray): String {
        // Malformed UTF-8 is not rejected; String with UTF_8 replaces bad sequences with the
        // replacement character.
        return String(bytes, StandardCharsets.UTF_8)
    }
    // Reads the measurement flag selected by kind
    override fun get(): Any {

        // Kinds 26 and 27 return a Boolean, 28 a Long narrowed to Int, and every other kind,
        // including 16 and 29, a Long, so callers must cast according to the kind they built.
        return when (this.kind) {
            26 -> {
                val flags = i7_2.c.b.b as j7_2
                val enabled = k7_2.a.b() as Boolean
                enabled
            }
            27 -> {
                val flagList = FlagConfig.flags
                val flags = k9_2.c.b.b as l9_2
                val enabled = m9_2.a.b() as Boolean
                enabled
            }
            28 -> {
                val flagList = FlagConfig.flags
                c7_2.c.get()
                (e7_2.k0.b() as Long).toInt()
            }
            else -> {
                val flagList = FlagConfig.flags
                c7_2.c.get()
                e7_2.T.b() as Long
            }
        }
    }
    override fun apply(o: Any?): Any {
        // Expects exactly six CharSequence elements in this order: name, first address line,
        // second address line, entrance, floor, entrance phone. Any other size throws
        // IllegalArgumentException, and a non-CharSequence element throws ClassCastException.
        val values = o as Array<*>
        if (values.size != 6) {
            throw IllegalArgumentException("Array of size 6 expected but got ${values.size}")
        }

        val name = values[0] as CharSequence
        val addressLine1 = values[1] as CharSequence
        val addressLine2 = values[2] as CharSequence
        val entranceText = values[3] as CharSequence
        val floorText = values[4] as CharSequence
        val entrancePhoneText = values[5] as CharSequence
        Timber.d("name $name, address $addressLine1, note $addressLine2")
        // The second address line is passed last, after the extra data. Floor text that is not a
        // plain integer becomes -1; for example, "3" gives 3, but "" or "3a" gives -1.
        return AddressInputsData(
            name.toString(),
            addressLine1.toString(),
            AddressExtraData(
                entranceText.toString(),
                floorText.toString().toIntOrNull() ?: -1,
                entrancePhoneText.toString()
            ),
            addressLine2.toString()
        )
    }

}
