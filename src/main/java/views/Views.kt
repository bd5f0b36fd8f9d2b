package views

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.lanlalix.recipient.R

// Colours of the list rows: a colour resource read for a view, and the search query marked in a
// row's text.

/** The colour that [colorRes] names, as this view's context resolves it. */
fun View.resolve(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/**
 * Marks every place where [query] stands in the view's current text (ignoring case) in the accent
 * colour; the text must be set first.
 */
fun TextView.colorizeSubstring(query: String) {
    val source = text?.toString() ?: return
    if (query.isEmpty()) return
    val spannable = SpannableString(text)
    val color = resolve(R.color.colorAccent)
    var start = source.indexOf(query, ignoreCase = true)
    while (start >= 0) {
        spannable.setSpan(ForegroundColorSpan(color), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = source.indexOf(query, start + query.length, ignoreCase = true)
    }
    text = spannable
}
