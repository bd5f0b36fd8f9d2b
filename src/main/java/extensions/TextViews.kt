package extensions

import android.widget.TextView
import app.ui2.PreferenceProperty

/** Sets [text] and shows this view, or hides it when the text is null or empty. */
fun TextView.setTextOrHide(text: CharSequence?) = PreferenceProperty.setTextOrHide(this, text)
