package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

// Showing and hiding the soft keyboard, as the screens and their input fields do it.

/** Focuses the view and asks the input method to show the keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the keyboard opened for this view's window. */
fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(windowToken, 0)
}

/** Hides the keyboard opened for [view]'s window. */
fun Context.closeKeyboard(view: View) {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Hides the keyboard while the fragment has a view; without one there is nothing to hide. */
fun Fragment.hideKeyboard() {
    view?.hideKeyboard()
}
