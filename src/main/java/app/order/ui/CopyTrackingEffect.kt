package app.order.ui

import ui.text.Provider

/**
 * The one-off effects that the order search's view model sends its screen through its events
 * (handled by SearchOrderObserver kind 1).
 */
sealed class CopyTrackingEffect : Provider

/** Clears the search field (a tap on the empty-result message starts a new search). */
object OpenTrackingSiteEffect : CopyTrackingEffect()

/** Opens the detail of a found order: [directions] lead from the search to its detail screen. */
class ActionEffect(val directions: ActionSearchOrderToOrderDetail) : CopyTrackingEffect()
