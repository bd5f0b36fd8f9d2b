/*
 * Shared by the local and remote sources; both loads suspend and may return null.
 */
package com.elvevan.android.push_lite.image

import android.graphics.Bitmap
import com.elvevan.android.push_lite.image.entity.ThumbnailImage

internal interface ImageLoadingSource {
    suspend fun loadBitmap(name: String): Bitmap?
    suspend fun loadThumbnail(name: String): ThumbnailImage?
}
