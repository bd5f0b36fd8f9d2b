package app.orders2

/**
 * The state a screen of the orders container renders; [ViewState] is the toolbar's.
 */
interface UiState : ui.text.ViewState
