package app.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigates along [directions] (an action of the current destination and its arguments). */
fun NavController.performAction(directions: NavDirections) {
    navigate(directions)
}
