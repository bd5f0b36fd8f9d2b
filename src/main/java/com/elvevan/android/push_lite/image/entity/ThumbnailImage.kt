package com.elvevan.android.push_lite.image.entity

import androidx.core.graphics.drawable.IconCompat

/**
 * The small icon of a push notification: either a drawable resource id (the app icon when the
 * image couldn't be loaded) or an icon made from the downloaded bitmap.
 */
sealed class ThumbnailImage {
    data class ThumbnailIconId(val id: Int) : ThumbnailImage()

    data class ThumbnailIconCompat(val icon: IconCompat) : ThumbnailImage()
}
