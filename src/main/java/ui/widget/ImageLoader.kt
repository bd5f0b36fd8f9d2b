package ui.widget

import timber.log.Timber
import android.graphics.Bitmap
import android.widget.ImageView
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import coil3.size.Size
import coil3.transform.Transformation

/**
 * Loads images by url into image views through the app's Coil [engine], which caches them in
 * memory and on disk; [AnalyticsParam.DARKEN] lays a half-transparent black over the image.
 */
class ImageLoader(
  private val engine: coil3.ImageLoader
) {
  fun load(url: String, imageView: ImageView, vararg params: AnalyticsParam) {
    // An empty url is logged and nothing loads, but a url of only whitespace throws.
    if (url.length > 0) {
      if (url.trim { it <= ' ' }.isEmpty()) {
        throw IllegalArgumentException("Path must not be empty.")
      }
    } else {
      Timber.e("Path cannot be empty!")
      return
    }
    val transformations = params.map { param ->
      when (param) {
        AnalyticsParam.DARKEN -> DarkenTransformation(BitmapDarkener())
      }
    }
    val request = ImageRequest.Builder(imageView.context)
      .data(url)
      .target(imageView)
      .transformations(transformations)
      .listener(onSuccess = { _, _ -> Timber.d("image loaded by url $url") })
      .build()
    engine.enqueue(request)
  }

  /** Hands the decoded bitmap to [darkener]; its key is the darkener's description. */
  private class DarkenTransformation(private val darkener: BitmapDarkener) : Transformation() {
    override val cacheKey: String = darkener.describe()

    // When the darkened copy can't be made, the image is shown as it is.
    override suspend fun transform(input: Bitmap, size: Size): Bitmap = darkener.darken(input) ?: input
  }
}
