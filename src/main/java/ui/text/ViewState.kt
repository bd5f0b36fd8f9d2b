package ui.text

/**
 * Marks a screen state that a view model keeps in its state live data for the view to render.
 */
interface ViewState
