/*
 * Toolbar state; a null actionModeEnabled makes MyOrdersClickHandler skip rendering.
 */
package app.orders2

data class ViewState (
    val actionModeEnabled: Boolean?,
    val leftAction: String,
    val rightAction: String,
    val showCreateOrderButton: Boolean
    ) : UiState
