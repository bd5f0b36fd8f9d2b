package ui.text

/**
 * Marks the state that a screen's view model holds and its view renders.
 */
interface UiState : ViewState
