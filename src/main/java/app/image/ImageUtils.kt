package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.Closeable
import okhttp3.Headers

/**
 * RuntimeExceptions from close still propagate; only other exceptions are swallowed.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (ignored: Exception) {}
}


/**
 * Filter this uri ignoring the fragment and query parameters.
 * So http://google.com and http://google.com#test will both return "http://google.com"
 */
internal fun String.filterUrl(): String {
    return substringBefore('#').substringBefore('?')
}

@Suppress("InlinedApi")
public val SUPPORTED_CONFIGS: Array<Bitmap.Config> = arrayOf(
    Bitmap.Config.ARGB_8888,
    Bitmap.Config.RGBA_F16
)


public val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

internal fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null

    val filteredUrl = url.filterUrl()
    val extension = filteredUrl.substringAfterLast('/').substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

internal fun Uri.isAndroidAsset(): Boolean {
    // Matches file-scheme URIs whose first path segment is android_asset; other schemes return
    // false.
    return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
}

public fun coil3.size.Dimension.getDimension(precision: coil3.size.Scale): Int {
    if (this is coil3.size.Dimension.Pixels) {
        return this.px
    }
    // Without a pixel value the bound is the smallest or largest Int, chosen by the precision
    return when (precision.ordinal) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}


internal val EMPTY_HEADERS: Headers = Headers.Builder().build()
