package ui.widget

import timber.log.Timber
import app.orders.g_2
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import java.lang.ref.WeakReference
import jl.b0_2
import jl.j
import jl.k
import jl.l_2
import jl.r
import jl.s_2
import jl.v_2
import jl.w_2

class ImageLoader(
  private val engine: r
) {
  @Suppress("UNCHECKED_CAST")
  fun load(url: String, imageView: ImageView, vararg params: AnalyticsParam) {
    // An empty url is logged and nothing loads, but a url of only whitespace throws.
    val creator = if (url.length > 0) {
      if (url.trim { it <= ' ' }.isEmpty()) {
        throw IllegalArgumentException("Path must not be empty.")
      }
      w_2(engine, Uri.parse(url))
    } else {
      Timber.e("Path cannot be empty!")
      null
    }
    if (creator != null) {
      val builder = creator.b
      for (param in params) {
        val transformation = when (param) {
          AnalyticsParam.DARKEN -> {
            val context = imageView.context
            val darkener = BitmapDarkener()
            WeakReference(context)
            darkener
          }
        }
        transformation.describe()
        // The transformation list is created on the first param only.
        if (builder.e == null) {
          builder.e = ArrayList<Any?>(2)
        }
        (builder.e as ArrayList<Any?>).add(transformation)
      }
      val callback = g_2(url, 9)
      val uri = builder.d as Uri?
      val picasso = creator.a
      val context = picasso.b
      System.nanoTime()
      // Any call made off the main thread throws before the cache is read.
      if (Looper.getMainLooper().thread != Thread.currentThread()) {
        throw IllegalStateException("Method call should happen from the main thread.")
      }
      if (uri != null) {
        w_2.c.getAndIncrement()
        // A value of 0 means unset, so it defaults to 2.
        if (builder.c == 0) {
          builder.c = 2
        }
        val request = v_2(uri, builder.e as ArrayList<Any?>?, builder.c)

        // Cache key: the uri followed by each transformation's description
        val keyBuilder = b0_2.a
        val uriString = uri.toString()
        // The shared builder gets room for the uri plus about 50 characters of descriptions.
        keyBuilder.ensureCapacity(uriString.length + 50)
        keyBuilder.append(uriString)
        keyBuilder.append('\n')
        val transformations = request.b
        if (transformations != null) {
          val size = transformations.size
          for (i in 0 until size) {
            keyBuilder.append((transformations[i] as BitmapDarkener).describe())
            keyBuilder.append('\n')
          }
        }
        val key = keyBuilder.toString()
        // The builder is shared, so it is cleared for the next key.
        keyBuilder.setLength(0)

        val stats = picasso.e
        val entry = (picasso.d.c as k).get(key) as l_2?
        val bitmap = entry?.a
        // The stats handler gets message 0 on a cache hit and 1 on a miss.
        if (bitmap != null) {
          stats.b.sendEmptyMessage(0)
        } else {
          stats.b.sendEmptyMessage(1)
        }
        // On a hit the bitmap is set directly and no request is queued.
        if (bitmap != null) {
          picasso.a(imageView)
          val drawable = imageView.drawable
          if (drawable is Animatable) {
            drawable.stop()
          }
          imageView.setImageDrawable(s_2(context, bitmap, drawable, 1))
          Timber.d("image loaded by url ${callback.c}")
          return
        }
        // On a miss the view is cleared and a request is queued under the same key.
        imageView.setImageDrawable(null)
        if (imageView.drawable is Animatable) {
          (imageView.drawable as Animatable).start()
        }
        picasso.c(j(picasso, imageView, request, key, callback))
        return
      }
      // With a null uri the view is cleared and nothing is queued.
      picasso.a(imageView)
      imageView.setImageDrawable(null)
      if (imageView.drawable is Animatable) {
        (imageView.drawable as Animatable).start()
        return
      }
    }
  }
}
