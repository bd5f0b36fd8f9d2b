package ru.lanlalix.features.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavController
import app.main.NavDestinationHandler

/**
 * The main screen's compose content: while it is on screen, [lazyHost] follows the destinations
 * of [navController] (it hears the current one at once, then each change) and shows or hides the
 * bottom bar for them; leaving the composition stops that. It draws nothing itself.
 */
@Composable
fun VpnManager(navController: NavController, lazyHost: NavDestinationHandler) {
    DisposableEffect(navController, lazyHost) {
        navController.addOnDestinationChangedListener(lazyHost)
        onDispose { navController.removeOnDestinationChangedListener(lazyHost) }
    }
}
