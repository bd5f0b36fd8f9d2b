package ru.lanlalix.features.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.main.NavDestinationHandler

/**
 * The main screen's compose content (the first commit passes it the root [navController] and the
 * bar's destination listener [lazyHost]); it draws nothing and does nothing. Its view,
 * `bottomNavigationCompose`, is where the first commit's Compose bottom bar stood: the first
 * commit slid that view with the bar's flag, and the other version of this content
 * (`app/main/FragmentContent`, given the fragment and a controller) draws the bar of
 * `app/navigation/MainNavigation`; both files are out of the build. The view bar
 * `bottomNavigation` does that bar's work: the tabs, the send slot on the root controller, the
 * unread badge. No file tells of anything else for it to draw or do: the activity's
 * `vpnManager.store` (`app/update/dialog/LaunchLifecycleCoroutine`, out of the build) shares only
 * the name, and no file holds that property, its store or its collector. [lazyHost] is not put on
 * the root controller: the root's main screen is none of the tab screens that show the bar, so the
 * bar would hide on the main screen itself. It follows each tab's controller instead
 * (MainNavHandler's last kind, on each tab change).
 */
@Composable
fun VpnManager(navController: NavController, lazyHost: NavDestinationHandler) {
}
