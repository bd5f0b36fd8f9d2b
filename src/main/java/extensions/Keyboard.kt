package extensions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.ui2.PreferenceProperty

// Showing and hiding the soft keyboard, as the screens and their input fields do it.

/** Focuses the view and asks the input method to show the keyboard for it. */
fun View.showKeyboard() = PreferenceProperty.requestFocusWithKeyboard(this)

/** Hides the keyboard opened for this view's window. */
fun View.hideKeyboard() = PreferenceProperty.hideKeyboardFor(this)

/** Hides the keyboard opened for [view]'s window. */
fun Context.closeKeyboard(view: View) = PreferenceProperty.hideKeyboardFor(view)

/** Hides the keyboard while the fragment has a view; without one there is nothing to hide. */
fun Fragment.hideKeyboard() {
    view?.hideKeyboard()
}
