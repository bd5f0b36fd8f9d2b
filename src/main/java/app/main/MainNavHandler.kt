/*
 * Handles three MainFragment callbacks, chosen by kind. Kind 0 clicks the bottom navigation item
 * with the given id. Kind 1 applies a home view state to bottom bar visibility and the
 * notifications badge. Kind 2 shows the bottom bar, stores the NavController on the fragment's
 * view and registers the fragment's lazyHost for destination changes. Every branch returns Unit.
 */
package app.main

import android.view.View

import com.google.android.material.bottomnavigation.BottomNavigationView

import app.home.HomeViewState as MainUiState

import androidx.navigation.NavController as Controller

import ru.lanlalix.features.main.MainFragment
import ru.lanlalix.recipient.R

class MainNavHandler : (Any?) -> Any? {
    constructor(fragment: MainFragment, kind: Int) {
        this.kind = kind
        this.fragment = fragment
    }

    val kind: Int
    val fragment: MainFragment
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val itemId = p1 as Int
                val lens = MainFragment.initialTab
                // The !! throws when no view with that id exists under the bottom navigation view.
                fragment.getBottomNavigationView().findViewById<View>(itemId)!!.callOnClick()
                Unit
            }

            1 -> {
                // A null state changes nothing in either step below.
                val state = p1 as MainUiState?
                val lens = MainFragment.initialTab
                // Visibility is applied only when the flag is non-null and the compose view
                // exists.
                state?.isBottomBarVisible?.let { isBottomBarVisible ->
                    fragment.composeView?.let {
                        fragment.setBottomNavigationVisible(it, isBottomBarVisible)
                    }
                }
                if (state != null) {
                    val notificationsBadgeCount = state.notificationsBadgeCount
                    val bottomNavigation = fragment.requireView()
                        .findViewById<BottomNavigationView>(R.id.bottomNavigation)
                    // A count of 0 or below removes the badge. For example, a count of 3 creates
                    // or reuses the badge, sets its color and shows 3.
                    if (notificationsBadgeCount < 1) {
                        bottomNavigation?.removeBadge(R.id.notifications_nav_graph)
                    } else if (bottomNavigation != null) {
                        val badge = bottomNavigation.getOrCreateBadge(R.id.notifications_nav_graph)
                        badge.backgroundColor = bottomNavigation.context.getColor(R.color.color_03)
                        badge.number = notificationsBadgeCount
                    }
                }
                Unit
            }

            else -> {
                val navController = p1 as Controller
                fragment.composeView?.let { fragment.setBottomNavigationVisible(it, true) }
                val view = fragment.requireView()
                // Stored under this tag on the fragment's root view, so code that reads the tag
                // from that view finds the controller.
                view.setTag(R.id.nav_controller_view_tag, navController)
                val listener = fragment.lazyHost
                // The listener gets the current destination right away (when there is one) and all
                // later changes.
                navController.addOnDestinationChangedListener(listener)
                Unit
            }
        }
}
