/*
 * Makes a mutable ARGB_8888 copy of a bitmap, redraws the copy onto itself through a
 * half-transparent black darken filter, and recycles the source.
 */
package ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build

class BitmapDarkener {

  fun darken(bitmap: Bitmap): Bitmap? {
    val config = Bitmap.Config.ARGB_8888
    // If copying fails, null returns before recycling, so the source stays usable.
    val copy = bitmap.copy(config, true) ?: return null

    // Half-transparent black overlay
    val alpha = (0xFF * (1 - 0.5f)).toInt()

    // Alpha 127 gives filter color 0x7F000000 on both branches; Q and later use BlendMode, older
    // versions use PorterDuff.
    val filter: ColorFilter? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val d = android.graphics.BlendMode.DARKEN
      android.graphics.BlendModeColorFilter((alpha shl 24) or (Color.BLACK and 0x00FFFFFF), d)
    } else {
      val m = (alpha shl 24) or (Color.BLACK and 0x00FFFFFF)
      val modeDarken = PorterDuff.Mode.DARKEN
      if (modeDarken != null) {
        PorterDuffColorFilter(m, modeDarken)
      } else null
    }

    val paint = Paint()
    paint.colorFilter = filter

    val canvas = Canvas(copy)
    canvas.drawBitmap(copy, 0f, 0f, paint)

    // After this, callers must use only the returned copy.
    bitmap.recycle()
    return copy
  }

  fun describe(): String {
    return BitmapDarkener::class.java.toString()
  }
}
