/*
 * Downloads images over HTTP with OkHttp and exposes them as suspending calls. loadBitmapAsync
 * enqueues a GET and bridges OkHttp's callbacks to a CompletableDeferred, which is completed with
 * a decoded bitmap or with null; both public loads await it. Network errors, unsuccessful
 * responses, missing bodies and undecodable data are each reported twice: once as an error sent
 * through PushBroadcastReceiver and once as a handled analytics event. loadThumbnail wraps a
 * bitmap in an IconCompat or, when there is none, falls back to the app icon id.
 */
package com.elvevan.android.push_lite.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.graphics.drawable.IconCompat
import com.elvevan.android.push_lite.PushBroadcastReceiver
import com.elvevan.android.push_lite.analytics.data.events.ImageLoadingExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.image.entity.ThumbnailImage
import com.elvevan.android.push_lite.repo.config.Configuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class RemoteImageSource(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val configuration: Configuration,
    private val analyticsEventManager: EventManager
) : ImageLoadingSource {

    private fun loadBitmapAsync(url: String): Deferred<Bitmap?> {
        val deferredRequest = CompletableDeferred<Bitmap?>()

        okHttpClient.newCall(
            Request.Builder()
                .url(url)
                .get()
                .build()
        ).enqueue(object : Callback {
            // Runs on connection or I/O failure; completing with null lets the awaiting caller
            // resume rather than stay suspended.
            override fun onFailure(call: Call, e: IOException) {
                sendAnalytics(e, url)
                sendError("Error while image downloading. " + e.message)
                deferredRequest.complete(null)
            }

            // response.use closes the response and its body on both branches once handling is
            // done.
            override fun onResponse(call: Call, response: Response): Unit = response.use {
                val body = response.body

                // isSuccessful covers only 2xx codes, so a 404 goes to the else branch even when
                // it has a body.
                if (body != null && response.isSuccessful) {
                    // decodeStream returns null instead of throwing for data that is not a
                    // supported image; that null is reported but still used to complete the
                    // deferred.
                    val bitmap = BitmapFactory.decodeStream(body.source().inputStream())
                    if (bitmap == null) {
                        sendError("Bitmap from url $url is null")
                        sendAnalytics(NullPointerException("Bitmap is null"), url)
                    }
                    deferredRequest.complete(bitmap)
                } else {
                    sendError(
                        "Error while image downloading with url: $url. Body: $body, response: $response"
                    )
                    sendAnalytics(NullPointerException("Error while image downloading."), url)
                    deferredRequest.complete(null)
                }
            }
        })

        return deferredRequest
    }

    private fun sendAnalytics(exception: Exception, url: String) {
        val event = ImageLoadingExceptionEvent(exception)
        event.mechanism = Mechanism(
            handled = true,
            type = "loadBitmapAsync",
            description = "Error while image downloading.",
            data = mapOf(
                Pair("imgUrl", url),
                Pair("class", "RemoteImageSource"),
                Pair("function", "loadBitmapAsync"),
            )
        )
        analyticsEventManager.transferExceptionEvent(event)
    }

    private fun sendError(errorMessage: String) {
        PushBroadcastReceiver.sendError(
            context,
            configuration.permissionsPrefix,
            "Error while image downloading. $errorMessage"
        )
    }

    override suspend fun loadBitmap(name: String): Bitmap? {
        return loadBitmapAsync(name).await()
    }

    override suspend fun loadThumbnail(name: String): ThumbnailImage? {
        // The thumbnail reuses the same download and decode path as loadBitmap.
        val bitmap = loadBitmapAsync(name).await()
        return if (bitmap == null) {
            // A failed download still produces a thumbnail, using the icon resource id from the
            // app's ApplicationInfo.
            val iconId = context.applicationInfo.icon
            ThumbnailImage.ThumbnailIconId(iconId)
        } else {
            val icon = IconCompat.createWithBitmap(bitmap)
            ThumbnailImage.ThumbnailIconCompat(icon)
        }
    }
}
