package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Makes [view] visible. */
fun showView(view: View) {
    view.visibility = View.VISIBLE
}

/** Removes [view] from the layout (GONE). */
fun hideView(view: View) {
    view.visibility = View.GONE
}

/** Shows [view] when [visible] is true, else removes it from the layout (GONE). */
fun setVisibleIf(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Navigates along [directions] only when the current destination has that action, so a second
 * tap that arrives after the first navigation already left the screen does nothing instead of
 * throwing.
 */
fun navigateSafely(navController: NavController, directions: NavDirections) {
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}

/**
 * Opens [url] outside the app, in whatever app handles it (browser, store, messenger). Started
 * from a context that is not an activity, the link opens in a new task.
 */
fun Context.openLink(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
