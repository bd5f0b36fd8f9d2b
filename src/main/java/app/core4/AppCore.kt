/*
 * Gathers many small callback interfaces into one class, where each override either does one
 * concrete job or is a no-op returning null, false or Unit. The constructor value `type` is read
 * only by getConfigValue, which uses it to choose which value to return. The companion holds
 * shared instances for several type values, and helpers for dialogs, typefaces, URL parsing and
 * HTTP. The post and get overrides each build a request and hand it to sendHttpRequest. That
 * method executes the request on a newly built client and copies the code, headers and body into a
 * NetworkResponse.
 */
package app.core4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Parcel
import android.os.SystemClock
import androidx.lifecycle.n1_2
import appset.AppSetCallback
import appset.AppSetClient
import appset.AppSetServiceProxy
import bitmap.ViewModelProvider
import bodies.RequestBodies
import cache.LocalCache
import colors.ColorProvider
import com.google.android.gms.appset.zza
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.r8_2
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse
import dialog.ListDialogFragment
import fonts.FontFamily
import fonts.FontFamilyResolver
import fonts.FontWeight
import app.functional.Function
import images.ImageLoader
import io.Buffer
import io.HttpUrl
import items.ItemsProvider
import listing.Lister
import logging.Logger
import menu.PopupState
import menu.Tracker
import network.ArgumentFragment
import network.HeaderList
import network.HttpClient
import network.HttpClientBuilder
import numbers.NumberDefaults
import app.orderreturn.OrderReturnTextInputs
import parcel.Marshaller
import parcel.ParcelWriter
import parsing.NumberParser
import paths.HttpUrls
import permissions.LocationProvider
import permissions.PermissionChecker
import permissions.PermissionResult
import sink.Sink
import stacktrace.AppLogger
import app.support.SupportHelper
import tasks.ExecutorProvider
import tasks.PendingTask
import tasks.QueuedExecutor
import tasks.TaskCompletion
import timeouts.Timeouts
import util.HexDigits
import util.TypefaceUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

open class AppCore(val type: Int) : ViewModelProvider,
    Function,
    ImageLoader,
    ItemsProvider,
    LocationProvider,
    Logger,
    FontFamilyResolver,
    LocalCache,
    Tracker,
    ColorProvider,
    ExecutorProvider,
    Lister,
    Sink,
    NetworkCapability,
    ParcelWriter,
    Marshaller {

    /**
     * Only type reaches the primary constructor, so source is not stored.
     */
    constructor(source: Any?, type: Int) : this(type)

    companion object {
        // Volatile makes a write from one thread visible to readers on other threads without
        // locking.
        @Volatile
        var instance: AppCore? = null

        // In getConfigValue, only types 27 and 28 have their own branch, so the instances for 16,
        // 26 and 29 all take the else branch.
        val SINGLE_THREAD = AppCore(16)
        val PLATFORM_26 = AppCore(26)
        val PLATFORM_27 = AppCore(27)
        val PLATFORM_28 = AppCore(28)
        val PLATFORM_29 = AppCore(29)

        fun createItemsDialog(
            core: AppCore,
            title: String?,
            items: Array<CharSequence>,
            cancelButton: String?
        ): ListDialogFragment {
            // The cancel label becomes the negative button, and positiveText and startTag are
            // cleared to null, so the dialog shows the item list with a single cancel-style
            // button.
            return ListDialogFragment().also {
                it.title = title
                it.items = items
                it.positiveText = null
                it.negativeText = cancelButton
                it.startTag = null
            }
        }

        fun createTypeface(
            name: String?,
            weight: FontWeight?,
            style: Int,
        ): Typeface {
            // This is a shortcut: a normal style with normal weight and no family name returns the
            // shared Typeface.DEFAULT instead of building a new typeface.
            if (style == Typeface.NORMAL && weight == FontWeight.NORMAL && (name == null || name.isEmpty())) {
                return Typeface.DEFAULT
            }
            // Style and weight are merged into one style value. With a null or empty name the
            // platform default family in that style is used; otherwise the named family is
            // created, for example "sans-serif-light".
            val typefaceStyle = TypefaceUtils.getStyle(style, weight)
            return if (name == null || name.isEmpty()) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(name, typefaceStyle)
            }
        }

        @Throws(IOException::class)
        fun sendHttpRequest(request: ArgumentFragment): NetworkResponse {
            // Connect and read time out after 10000 ms each, and redirects are not followed, so a
            // 3xx status comes back to the caller as the response itself.
            val builder = HttpClientBuilder().also {
                it.connectTimeout = Timeouts.check(
                    "timeout",
                    10000,
                    TimeUnit.MILLISECONDS
                )
                it.setReadTimeout(
                    10000,
                    TimeUnit.MILLISECONDS
                )
                it.followRedirects = false
            }
            // A new client is built on every call, so no connection state carries over between
            // requests.
            val httpClient = HttpClient(builder)

            return try {
                val response = httpClient.newCall(request).execute()

                NetworkResponse().also {
                    it.setCode(response.code)
                    it.setHeaders(response.headers.toHeaderMap())
                    val body = response.body
                    // A response without a body leaves the NetworkResponse body unset rather than
                    // empty.
                    if (body != null) {
                        it.setBody(body.bytes())
                    }
                }
            } catch (e: IOException) {
                // Only IOException is logged. It is rethrown unchanged, so callers still see the
                // failure, and other exceptions pass through unlogged.
                AppLogger.error("UCSSignHelper", "UCS http failed by exception")
                throw e
            }
        }

        fun File.toHttpUrl(): HttpUrl {
            return this.toString().toHttpUrl()
        }

        // The string is written into a Buffer as UTF-8 and parsed from there; the false flag is
        // passed through as it is.
        fun String.toHttpUrl(): HttpUrl {
            val buffer = Buffer()
            buffer.writeUtf8(this)
            return HttpUrls.parse(buffer, false)
        }
    }

    override fun resolve(key: String?, type: String?): String? = null

    /**
     * Both arguments are cast without checks, so a wrong type throws ClassCastException. No value
     * is returned; the result reaches the TaskCompletion later, through the callback binder
     * written into the parcel.
     */
    override fun accept(first: Any?, second: Any?) {
        val client = first as AppSetClient
        val completion = second as TaskCompletion
        val service = client.getService() as AppSetServiceProxy
        val params = zza(null, null)
        val callback = AppSetCallback(completion)
        // Calls the remote app set service over its binder.
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        // By the usual binder convention, the 1 marks a non-null parcelable that follows; the
        // params then write their own fields.
        data.writeInt(1)
        params.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            // This is transaction code 1. readException rethrows any exception the remote side
            // wrote into the reply, and the finally block recycles both parcels even when the call
            // fails.
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Expects exactly five CharSequence entries in this order: name, phone, email, amount text,
     * comment. A size other than 5 throws IllegalArgumentException, and a non-CharSequence entry
     * throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        val arg = input as Array<*>
        if (arg.size != 5) {
            throw IllegalArgumentException("Array of size 5 expected but got ${arg.size}")
        }
        val name = (arg[0] as CharSequence).toString()
        val phone = (arg[1] as CharSequence).toString()
        val email = (arg[2] as CharSequence).toString()
        val value = arg[3] as CharSequence
        val comment = (arg[4] as CharSequence).toString()

        // The parsed number goes first here, although it is the fourth entry in the array; the
        // text fields keep their relative order.
        return OrderReturnTextInputs(
            NumberDefaults.toIntValue(NumberParser.parse(value.toString())),
            name,
            phone,
            email,
            comment
        )
    }

    override fun onPopupClosed(popup: PopupState, closing: Boolean) = Unit

    override fun trim(level: Int) = Unit

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        // config is force-unwrapped, so a null config throws NullPointerException instead of
        // picking a default.
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun onComplete(task: PendingTask?): Any? = null

    override fun getLabel(): String? = null

    /**
     * The return type depends on type. For 27 it is a Boolean. For 28 it is a Long narrowed with
     * toInt, so a value outside the Int range wraps around. For any other type it is a nullable
     * String.
     */
    override fun getConfigValue(): Any? = when (this.type) {
        27 -> {
            p8_2.c.get()
            r8_2.c.b() as Boolean
        }
        28 -> {
            c7_2.c.get()
            (e7_2.o0.b() as Long).toInt()
        }
        else -> {
            c7_2.c.get()
            e7_2.N.b() as String?
        }
    }

    /**
     * Each call creates a new single-thread executor wrapped in a QueuedExecutor; instances are
     * not shared between calls.
     */
    override fun get(): Any = QueuedExecutor(Executors.newSingleThreadExecutor(), 2)

    override fun put(bitmap: Bitmap) {
        // Bitmaps handed back are recycled at once rather than kept, so the caller must not use
        // the bitmap after this call.
        bitmap.recycle()
    }

    override fun onPopupOpened(popup: PopupState): Boolean = false

    override fun initConfig(first: Int, second: Int): Unit = Unit

    /**
     * This clock counts time since boot, including deep sleep, and never goes backwards, so it
     * suits measuring intervals.
     */
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /**
     * Writes two lowercase hex digits per byte, high nibble first. For example, the bytes 0x0A and
     * 0xFF give "0aff". An empty array gives an empty string, and null gives null.
     */
    override fun toHex(bytes: ByteArray?): String? {
        if (bytes == null) {
            return null
        }
        val chars = CharArray(bytes.size shl 1) // =bytes.size * 2
        var i = 0
        bytes.forEach {
            // Masking with 0xFF maps negative bytes to 0..255. Without it, byte -1 would become
            // int -1, and -1 ushr 4 would index far past the digit table.
            val v: Int = it.toInt() and 0xFF
            chars[i++] = HexDigits.DIGITS_LOWER[v ushr 4]
            chars[i++] = HexDigits.DIGITS_LOWER[v and 0x0F]
        }
        return String(chars)
    }

    override fun checkPermission(
        context: Context,
        permission: String,
        checker: PermissionChecker,
    ): PermissionResult {
        val result = PermissionResult()
        // The local check runs first. If it is nonzero, status becomes -1 and the remote check is
        // skipped, so second keeps its default.
        result.first = checker.checkLocal(context, permission)
        if (result.first != 0) {
            result.status = -1
            return result
        }
        result.second = checker.checkRemote(context, permission, true)
        // If the local check passes but the remote one fails, status is 1. If both pass, status
        // keeps the value PermissionResult starts with.
        if (result.second != 0) {
            result.status = 1
        }
        return result
    }

    override fun createRawBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun createDefault(fontStyle: Int, weight: FontWeight?): Typeface =
        createTypeface(null, weight, fontStyle)

    override fun record(timestamp: Long, value: String?) = Unit

    override fun createNamed(
        fontFamily: FontFamily,
        weight: FontWeight,
        fontStyle: Int
    ): Typeface {
        // Weight is bucketed by hundreds. For example, 300 gives 3, which is "sans-serif-light";
        // 500 gives "sans-serif-medium"; 900 gives "sans-serif-black". Values of 6 and 7 (600 and
        // 700) and anything above 10 fall to plain "sans-serif".
        val name: String = when (weight.value / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }

        var typeface: Typeface? = null
        if (name.isNotEmpty()) {
            typeface = createTypeface(name, weight, fontStyle)
            // A result equal to a default typeface means the family was not found.
            if (typeface ==
                Typeface.create(
                    Typeface.DEFAULT, TypefaceUtils.getStyle(
                        fontStyle,
                        weight,
                    )
                )
                || typeface == createTypeface(null, weight, fontStyle)
            ) {
                typeface = null
            }
        }
        // When the lookup was judged a miss, the result falls back to plain "sans-serif" with the
        // same weight and style, so a Typeface is always returned.
        return if (typeface != null) {
            typeface
        } else {
            createTypeface("sans-serif", weight, fontStyle)
        }
    }

    @Throws(IOException::class)
    override fun post(request: NetworkRequest): NetworkResponse {
        request.url
        AppLogger.debug()
        val mediaType = SupportHelper.parseMediaType("application/json; charset=utf-8")
        val requestBody = RequestBodies.create(request.body, mediaType)
        val apiReq = n1_2(15).also {
            it.H(request.url)
            it.z(HeaderList.of(request.headers))
            it.B("POST", requestBody)
        }

        return sendHttpRequest(ArgumentFragment(apiReq))
    }

    override fun reset() = Unit

    @Throws(IOException::class)
    override fun get(request: NetworkRequest): NetworkResponse {
        request.url
        AppLogger.debug()
        val appReq = n1_2(15).also {
            it.H(request.url)
            it.z(HeaderList.of(request.headers))
        }

        return sendHttpRequest(ArgumentFragment(appReq))
    }

    override fun release() = Unit
}
