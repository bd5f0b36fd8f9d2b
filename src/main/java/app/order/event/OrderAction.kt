package app.order.event

/**
 * A navigation command of the order detail screens: the view model sends one (wrapped in
 * [app.order.change.NavigationEvent]) and the fragment's handler opens the destination it names.
 */
sealed class OrderAction
