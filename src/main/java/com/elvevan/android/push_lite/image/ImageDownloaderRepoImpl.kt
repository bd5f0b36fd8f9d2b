/*
 * Routes each image request by its path: a valid URL goes to the remote source, and any other
 * non-empty path goes to the local source. A null or empty path yields no bitmap, but the
 * thumbnail falls back to the app icon.
 */
package com.elvevan.android.push_lite.image

import android.content.Context
import android.graphics.Bitmap
import android.webkit.URLUtil
import com.elvevan.android.push_lite.image.entity.ThumbnailImage

internal class ImageDownloaderRepoImpl(
    private val context: Context,
    private val localSource: ImageLoadingSource,
    private val remoteSource: ImageLoadingSource
) : ImageDownloaderRepo {

    override suspend fun loadBitmap(path: String?): Bitmap? {
        return when {
            path.isNullOrEmpty() -> null
            URLUtil.isValidUrl(path) -> remoteSource.loadBitmap(path)
            else -> localSource.loadBitmap(path)
        }
    }

    override suspend fun loadThumbnailIcon(path: String?): ThumbnailImage? {
        return when {
            path.isNullOrEmpty() -> {
                // Even without a path, a thumbnail is returned using the icon resource id from the
                // app's ApplicationInfo.
                ThumbnailImage.ThumbnailIconId(context.applicationInfo.icon)
            }
            URLUtil.isValidUrl(path) -> remoteSource.loadThumbnail(path)
            else -> localSource.loadThumbnail(path)
        }
    }
}
