package ru.lanlalix.features.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.main.NavDestinationHandler

/**
 * The main screen's compose content (the first commit passes it the root [navController] and the
 * bar's destination listener [lazyHost]); it draws nothing and does nothing yet. [lazyHost] is not
 * put on the root controller: the root's main screen is none of the tab screens that show the bar,
 * so the bar would hide on the main screen itself. It follows each tab's controller instead
 * (MainNavHandler's last kind, on each tab change).
 */
@Composable
fun VpnManager(navController: NavController, lazyHost: NavDestinationHandler) {
}
