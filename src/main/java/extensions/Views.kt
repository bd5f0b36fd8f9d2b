package extensions

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.Disposable

// Showing and hiding views, and ending subscriptions, as the screens do it.

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.hide() {
    visibility = View.GONE
}

/** Makes the view visible. */
fun View.showView() {
    visibility = View.VISIBLE
}

/** Hides the view: gone when [gone] is true (the default), else invisible, keeping its space. */
fun View.hideView(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

/** Shows the view when [visible] is true, else hides it and frees its space. */
fun View.setVisibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hides the view and frees its space when [hidden] is true, else shows it. */
fun View.setHiddenIf(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}

/** Ends the subscription unless there is none or it has already ended. */
fun Disposable?.disposeSafely() {
    if (this != null && !isDisposed) dispose()
}

/**
 * Sets [onClick] as the view's click listener, taking no second tap within half a second of one,
 * so that a double tap runs it once (the edit screen's address, which starts a request).
 */
fun View.setOnSafeClickListener(onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500L) {
            last = now
            onClick(it)
        }
    }
}

/** Dismisses the dialog unless there is none or it is no longer added (the screen's view is going). */
fun DialogFragment?.dismissSafely() {
    if (this != null && isAdded) dismissAllowingStateLoss()
}
