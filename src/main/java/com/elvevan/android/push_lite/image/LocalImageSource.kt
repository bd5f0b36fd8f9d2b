/*
 * Loads images bundled as drawable resources of the app's package, addressed by resource name.
 * loadBitmap first opens the resource through an android.resource URI and decodes the stream. When
 * decoding gives null or anything throws, it looks up the drawable id by name and renders that
 * drawable onto a new bitmap at its intrinsic size. Missing drawables are reported as handled
 * exception events. loadThumbnail only resolves the id and falls back to the app icon when the
 * name is unknown.
 */
package com.elvevan.android.push_lite.image

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.image.entity.ThumbnailImage
import com.elvevan.android.push_lite.utils.CommonUtils

internal class LocalImageSource(
    private val context: Context,
    private val analyticsEventManager: EventManager
) : ImageLoadingSource {

    /**
     * Rasterizes a drawable, such as a vector that BitmapFactory cannot decode, into an ARGB_8888
     * bitmap; a drawable with a 24x24 intrinsic size gives a 24x24 bitmap. Returns null after
     * reporting when the drawable is missing.
     */
    private fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {
        return try {
            val drawable = context.getDrawable(drawableId)
            if (drawable == null) {
                val exception = NullPointerException("drawable == null")
                sendAnalytics(exception, "getBitmapFromVectorDrawable", drawableId)
                null
            } else {
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // The bounds must match the canvas, because a drawable's bounds start out empty
                // and it would otherwise draw nothing onto the bitmap.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)

                bitmap
            }
        } catch (exception: Resources.NotFoundException) {
            sendAnalytics(exception, "getBitmapFromVectorDrawable", drawableId)
            null
        }
    }

    /**
     * Returns 0 when the package has no drawable of that name; loadThumbnail checks for that 0.
     */
    private fun getIdFromName(name: String): Int {
        return context.resources.getIdentifier(
            name,
            "drawable",
            CommonUtils.getPackageName(context)
        )
    }

    private fun getUri(name: String): Uri {
        return Uri.parse(
            "android.resource://"
                    + CommonUtils.getPackageName(context)
                    + "/drawable/"
                    + name
        )
    }

    /**
     * The drawable id travels as a string in the mechanism data, next to the class and function
     * names, so the report shows which resource failed.
     */
    private fun sendAnalytics(exception: Exception, funName: String, drawableId: Int) {
        val event = ExceptionEvent(exception)
        event.mechanism = Mechanism(
            handled = true,
            type = funName,
            data = mapOf(
                Pair("class", "LocalImageSource"),
                Pair("function", funName),
                Pair("drawableId", drawableId.toString())
            )
        )
        analyticsEventManager.transferExceptionEvent(event)
    }

    override suspend fun loadBitmap(name: String): Bitmap? {
        return try {
            val uri = getUri(name)
            val stream = context.contentResolver.openInputStream(uri)
            // Resources that can't be decoded as a bitmap are drawn from their drawable instead
            stream.use {
                BitmapFactory.decodeStream(it) ?: getBitmapFromVectorDrawable(getIdFromName(name))
            }
        } catch (ex: Throwable) {
            getBitmapFromVectorDrawable(getIdFromName(name))
        }
    }

    override suspend fun loadThumbnail(name: String): ThumbnailImage? {
        val id = getIdFromName(name)
        // For example, an unknown name resolves to id 0, so the app icon id is used instead.
        return ThumbnailImage.ThumbnailIconId(if (id != 0) id else context.applicationInfo.icon)
    }
}
