package extensions

import android.content.res.Resources
import app.ui2.PreferenceProperty

/** This many density-independent pixels in screen pixels, by the display's density. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** This many density-independent pixels in screen pixels, by the display's density. */
fun Int.dpToPx(): Int = dp

/** This many density-independent pixels in screen pixels, unrounded. */
fun Float.dpToPxFloat(): Float = PreferenceProperty.dpToPxFloat(this)
