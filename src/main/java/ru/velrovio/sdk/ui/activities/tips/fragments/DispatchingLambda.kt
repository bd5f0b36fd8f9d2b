/*
 * Runs one of many small zero-argument actions, packed into a single class: each instance captures
 * a target object and an integer kind, and invoke casts the target to the type that kind expects
 * and runs that branch on it. Kinds 0 through 28 are matched explicitly, and any other value falls
 * to the SSLConfigurator branch. The branches share no state with each other; each reads or
 * changes only its own target. Whoever creates an instance must pair the kind with a target of the
 * matching type, or the cast in that branch throws when invoke runs.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import com.google.firebase.messaging.s_2
import com.vk.id.network.http.ssl.SSLConfigurator

import app.coroutines.b0_2

import java.io.File

import qt.x_2

import ru.lanlalix.features.departments.workinghours.WorkingHoursFragment
import ru.lanlalix.features.launch.AppActivity
import ru.lanlalix.features.order.tiles.TileActionFragment
import ru.lanlalix.features.payment.PaymentBottomDialog
import ru.lanlalix.features.profile.edit.EditNameFragment
import ru.lanlalix.features.profile.profile.delete.DeleteAccountBottomDialog
import ru.lanlalix.features.returnOrder.tabs.departments.list.ReturnOrderDepartmentsListDialogFragment
import ru.lanlalix.ui.components.AnimatedProgressLineView
import ru.lanlalix.ui.components.DpdRatingBar
import ru.lanlalix.ui.components.OrderCardView

import app.pagination.EndlessScrollListener

import features.workinghours.WorkingHoursAdapter

import wo.z_2

import app.ui.components.k0_2
import app.ui.components.l0_2

import app.payment.dialog.PaymentAction
import app.payment.dialog.PaymentViewModel

/** Shared lambda body: [kind] selects the action that runs on the captured [target]. */
class DispatchingLambda(val target: Any?, val kind: Int) : lp.a_2 {
    /**
     * The return value depends on the branch: some return z_2.a after a side effect, some return a
     * built object (adapter, input connection, decoded drawable), and some return null or a
     * Boolean.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> PaymentTinkoffAcknowledgeFragment.o(target as PaymentTinkoffAcknowledgeFragment)
        1 -> {
            (target as EndlessScrollListener).loadMoreCallback.invoke()
            z_2.a
        }
        // The target is read as an s0.j instance and used as a w1.o_2 node; its o flag picks
        // between delegating to s0.h_2.b and returning p0.c_2.b.
        2 -> {
            val node: w1.o_2 = target as s0.j
            if (node.o) s0.h_2.b(node) else p0.c_2.b
        }
        // Passes the target and its e field to b.e; if e is null, the call throws
        // IllegalArgumentException instead.
        3 -> (target as t1.a_2).run { b.e(this, e ?: throw IllegalArgumentException("Value should be initialized")) }
        // Yields null when the registry d is absent; otherwise the result of cc.b_2.c with no
        // pairs is handed to registry.c and returned, unless it is empty, in which case null is
        // returned.
        4 -> (target as t1.j).d?.let { registry -> cc.b_2.c(*arrayOf<Pair<String, Any?>>()).also { registry.c(it) } }?.takeUnless { it.isEmpty }
        5 -> fk.c_2.f((target as PaymentBottomDialog).args.dialogData)
        6 -> {
            (target as PaymentViewModel).handleAction(PaymentAction)
            z_2.a
        }
        7 -> (target as EditNameFragment).run { fk.c_2.f(Pair(args.firstName, args.lastName)) }
        8 -> {
            // Drains pending changes, passing each invalidated scope to its map's observer.
            val snapshot = target as u1.q_2
            // Repeats the whole pass for as long as snapshot.b() reports true after a pass, so
            // changes that arrive during a pass are handled before invoke returns.
            do {
                synchronized(snapshot.g) {
                    // The c flag stops a nested call on the same thread from starting a second
                    // pass, because the lock on g is reentrant; such a call skips straight to the
                    // snapshot.b() check.
                    if (!snapshot.c) {
                        snapshot.c = true
                        try {
                            val scopeMaps = snapshot.f
                            val content = scopeMaps.b
                            val size = scopeMaps.d
                            for (index in 0 until size) {
                                val scopeMap = content[index] as u1.p_2
                                val invalidated = scopeMap.g
                                val observer = scopeMap.a
                                val elements = invalidated.b
                                val metadata = invalidated.a
                                // Each metadata word covers one group of eight slots; with fewer
                                // than two words lastGroup is negative and the map is not scanned.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // A group whose word does not pass this mask test is
                                        // skipped without looking at its slots.
                                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                            // Every group before the last scans 8 slots; the last
                                            // group scans 7. For example, with lastGroup 3: at
                                            // group 1 the difference is -2, its inversion is 1,
                                            // the shift gives 0 and the count is 8; at group 3 the
                                            // inversion is -1, the shift gives 1 and the count is
                                            // 7.
                                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                // Only a slot whose low byte is below 128 holds an
                                                // element to report; the word is then shifted right
                                                // by 8 bits to expose the next slot.
                                                if ((word and 0xffL) < 128L) {
                                                    // The element index is group times eight plus slot,
                                                    // so group 2, slot 5 reads element 21.
                                                    observer.invoke(elements[(group shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            // A short final group ends the scan at once.
                                            if (slotCount != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Called once for each scope map, after all of that map's elements
                                // have gone to its observer.
                                invalidated.b()
                            }
                        } finally {
                            // The flag is reset even if an observer throws, so a later call can
                            // still run a pass.
                            snapshot.c = false
                        }
                    }
                }
            } while (snapshot.b())
            z_2.a
        }
        9 -> fk.c_2.f((target as TileActionFragment).args.tile)
        10 -> (target as ReturnOrderDepartmentsListDialogFragment).run { fk.c_2.f(args.orderId, args.cityId) }
        11 -> kk.d_2.j(target as Pair<*, *>)
        12 -> ((target as s_2).b as Context).let { context ->
            var percent = 0.2
            // The cache gets 20 percent of the heap, or 15 percent on a low-RAM device; if the
            // system service lookup throws, the 20 percent value stays.
            try {
                val activityManager = context.getSystemService(ActivityManager::class.java)!!
                if (activityManager.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (e: Exception) {
            }
            require(0.0 <= percent && percent <= 1.0) { "percent must be in the range [0.0, 1.0]." }

            val weakCache = d9.h_2(0)
            var memoryClass = 256
            try {
                val activityManager = context.getSystemService(ActivityManager::class.java)!!
                // Applications with that flag bit set get the large-heap memory class; if the
                // lookup fails, 256 is kept.
                memoryClass = if (context.applicationInfo.flags and 1048576 != 0) activityManager.largeMemoryClass else activityManager.memoryClass
            } catch (e: Exception) {
            }

            // The memory class is in megabytes and is turned into bytes. For example, 256 MB gives
            // 268435456 bytes, times 0.2 gives a 53687091-byte limit, or 40265318 bytes at 0.15.
            val strongCache = d9.f_2((percent * (memoryClass * 1048576L)).toLong(), weakCache)
            d9.c_2(strongCache, weakCache)
        }
        13 -> ((target as v0.j).c as View).context.getSystemService("input_method") as InputMethodManager
        // The connection wraps the view a, with the full-editor flag off.
        14 -> BaseInputConnection((target as v0.q_2).a, false)
        15 -> (target as WorkingHoursFragment).run { WorkingHoursAdapter(layoutInflater) }
        // For example, a bottomY of 500, a circleDiameter of 20, a paddingTop of 30 and a
        // maxProgress of 5 give 450 divided by 4.
        16 -> (target as AnimatedProgressLineView).run { (bottomY - circleDiameter - paddingTop) / (maxProgress - 1) }
        17 -> (target as DpdRatingBar).run {
            rating = 0.0f
            stars.forEach { it.isSelected = false }
            stars.forEach { it.isSelected = false }
            z_2.a
        }
        18 -> (target as OrderCardView).createCardColorAnimator()
        19 -> (target as w0.i_2).run {
            E = null
            w2.l_2.m(this)
            w2.l_2.l(this)
            w2.l_2.k(this)
            true
        }
        20 -> (target as w0.m_2).run {
            A = null
            w2.l_2.m(this)
            w2.l_2.l(this)
            w2.l_2.k(this)
            true
        }
        21 -> (target as x6.g_2).let { provider ->
            val file = provider.c
            // When the name c is null, or option e is off, the configuration gets c as it is;
            // otherwise the name is resolved to an absolute path under the no-backup files
            // directory.
            val databaseConfiguration = if (file == null || !provider.e) {
                x6.f_2(provider.b, provider.c, u9.f_2(19), provider.d, provider.f)
            } else {
                x6.f_2(provider.b, File(provider.b.noBackupFilesDir, file).absolutePath, u9.f_2(19), provider.d, provider.f)
            }
            databaseConfiguration.setWriteAheadLoggingEnabled(provider.h)
            databaseConfiguration
        }
        22 -> {
            // Decodes the image, choosing the sample size and applying the EXIF orientation.
            val decoder = target as x8.d_2
            val options = BitmapFactory.Options()
            val requestOptions = decoder.b
            val exceptionCatching = h8.b_2(decoder.a.V(), 1)
            val bufferedSource = i.a_2.c(exceptionCatching)
            // The first pass reads only the header, for size, MIME type and config, without
            // allocating pixels; a second read of the same buffered source then decodes the
            // pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(qt.f_2(i.a_2.c(x_2(bufferedSource)), 1), null, options)
            // Read failures are recorded on the wrapping source rather than thrown by
            // BitmapFactory, so each decoding step checks and rethrows them.
            val boundsError = exceptionCatching.d
            if (boundsError != null) {
                throw boundsError
            }
            options.inJustDecodeBounds = false
            val mimeType = options.outMimeType
            // Only these formats carry EXIF orientation that is read here; any other type takes
            // the default value with no rotation and no flip.
            val exifData = if (mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" ||
                        mimeType == "image/heic" || mimeType == "image/heif")) {
                val exif = o5.g_2(h8.i_2(qt.f_2(i.a_2.c(x_2(bufferedSource)), 1), 1))
                val orientation = exif.c()
                // EXIF orientations 2, 4, 5 and 7 mirror the image; 3 and 4 add 180 degrees, 5 and
                // 8 add 270, and 6 and 7 add 90.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotation = when (exif.c()) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                x8.k(rotation, isFlipped)
            } else {
                x8.k.c
            }
            val rotationDegrees = exifData.b
            val isFlipped = exifData.a
            val exifError = exceptionCatching.d
            if (exifError != null) {
                throw exifError
            }
            options.inMutable = false
            val colorSpaceKey = i9.i_2.c
            val colorSpace = u8.m_2.e(requestOptions, colorSpaceKey) as ColorSpace?
            val context = requestOptions.a
            if (colorSpace != null) {
                options.inPreferredColorSpace = u8.m_2.e(requestOptions, colorSpaceKey) as ColorSpace?
            }
            options.inPremultiplied = u8.m_2.e(requestOptions, i9.i_2.d) as Boolean
            var config = u8.m_2.e(requestOptions, i9.i_2.b) as Bitmap.Config?
            if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // JPEG has no alpha channel, so when the option read under key g is on, an ARGB_8888
            // request drops to RGB_565.
            if ((u8.m_2.e(requestOptions, i9.i_2.g) as Boolean) && config == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            // A source whose config is RGBA_F16 keeps that wide format unless a hardware bitmap
            // was requested.
            options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }
            if (options.outWidth > 0 && options.outHeight > 0) {
                // For 90 or 270 degrees, width and height are swapped, so the target size is
                // matched against the image as it will be shown.
                val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) options.outWidth else options.outHeight
                val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) options.outHeight else options.outWidth
                val scale = requestOptions.c
                val dstSize = ic.g_2.f(srcWidth, srcHeight, requestOptions.b, scale, u8.m_2.e(requestOptions, i9.h_2.b) as j9.h_2)
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()
                // Sample sizes are powers of two. For example, a 4000x3000 source and a 900x900
                // target give 4 and 2; the ordinal 0 mode takes 2, and the ordinal 1 mode takes 4.
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw NoWhenBranchMatchedException()
                }
                // When the target is larger than the source, the quotient is 0, so the sample size
                // is held at 1 at least.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                // The rest of the scaling is done by density. Continuing the example with sample
                // 2, the scales are 900/2000 = 0.45 and 900/1500 = 0.6, and the ordinal 0 mode
                // keeps 0.6.
                val widthScale = dstWidth / (srcWidth / sampleSize.toDouble())
                val heightScale = dstHeight / (srcHeight / sampleSize.toDouble())
                var scaleFactor = when (scale.ordinal) {
                    0 -> Math.max(widthScale, heightScale)
                    1 -> Math.min(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                // An INEXACT request is never upscaled beyond the sampled size.
                if (requestOptions.d == j9.d_2.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val isUnscaled = scaleFactor == 1.0
                options.inScaled = !isUnscaled
                if (!isUnscaled) {
                    if (scaleFactor > 1.0) {
                        // The ratio inTargetDensity / inDensity equals scaleFactor, which
                        // BitmapFactory applies while decoding.
                        options.inDensity = np.a_2.o(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = np.a_2.o(Int.MAX_VALUE * scaleFactor)
                    }
                }
            } else {
                // If the header gave no usable size, the image is decoded at full size with no
                // scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }
            // use closes the source after the pixel decode, whether it succeeds or fails.
            var bitmap: Bitmap? = bufferedSource.use { BitmapFactory.decodeStream(qt.f_2(it, 1), null, options) }
            val decodeError = exceptionCatching.d
            if (decodeError != null) {
                throw decodeError
            }
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            // The bitmap takes the display density so the drawable's intrinsic size matches the
            // decoded pixels.
            bitmap.setDensity(context.resources.displayMetrics.densityDpi)
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                // The flip is applied before the rotation, and both are done about the bitmap's
                // centre.
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                // The transform is shifted so its mapped bounds start at the origin. For example,
                // a 100x50 bitmap rotated 90 degrees about (50, 25) maps to left 25 and top -25,
                // so it is moved by (-25, 25) onto a 50x100 output.
                if (bounds.left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                val outBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(outBitmap).drawBitmap(bitmap, matrix, x8.m_2.a)
                // The source bitmap is recycled once it has been drawn, and only the transformed
                // copy is kept.
                bitmap.recycle()
                bitmap = outBitmap
            }
            val drawable = u8.m_2.c(BitmapDrawable(context.resources, bitmap))
            // The second argument marks the result as sampled or scaled, so it is not at full
            // resolution.
            x8.h_2(drawable, options.inSampleSize > 1 || options.inScaled)
        }
        23 -> (target as Array<*>).iterator()
        24 -> (target as Iterable<*>).iterator()
        25 -> y.d_2.k((target as b0_2).y())
        26 -> (target as l0_2).a().Y(k0_2.b)
        27 -> wu.c_2.c(target as AppActivity)
        28 -> fk.c_2.f((target as DeleteAccountBottomDialog).args.phone)
        else -> SSLConfigurator.a(target as SSLConfigurator)
    }
}
