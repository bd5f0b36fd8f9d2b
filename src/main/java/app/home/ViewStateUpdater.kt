/*
 * Consumer that merges one incoming value into the owner's home view state. Kind 0 treats the
 * value as the bottom-bar flag and any other kind treats it as the badge count. Each update copies
 * the other field from the current state, or leaves it at its default when there is no state yet.
 */
package app.home

import app.functional.Consumer2

class ViewStateUpdater(private val owner: HomeViewModel, private val kind: Int) : Consumer2 {
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> {
                val boolean: Boolean? = obj as Boolean?
                val state = owner.viewState
                val value = state.value
                val viewState = if (value != null) HomeViewState(boolean, value.notificationsBadgeCount)
                else HomeViewState(isBottomBarVisible = boolean)
                // Set on the main thread, where the updates arrive.
                state.value = viewState
            }
            else -> {
                val counter = obj as Int
                val state = owner.viewState
                val value = state.value
                val viewState = if (value != null) HomeViewState(value.isBottomBarVisible, counter)
                else HomeViewState(notificationsBadgeCount = counter)
                state.value = viewState
            }
        }
    }
}
