/*
 * Immutable home screen state: an optional bottom-bar visibility flag and a badge count that
 * defaults to zero.
 */
package app.home

import ui.text.ViewState

data class HomeViewState(
    val isBottomBarVisible: Boolean? = null,
    val notificationsBadgeCount: Int = 0,
) : ViewState {
    override fun toString(): String =
        "ViewState(isBottomBarVisible=$isBottomBarVisible, notificationsBadgeCount=$notificationsBadgeCount)"
}
