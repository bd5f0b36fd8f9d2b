package app.order.change

/**
 * A one-shot effect of the order change screen (a message or a navigation command) that the
 * view model sends to its fragment.
 */
interface ViewEffect
