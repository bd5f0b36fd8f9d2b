package app.status

/**
 * A screen's loading state: [isLoading] is true while a request runs, and the screen shows its
 * progress indicator. A new value is made with copy (SwitchLambda kind 1).
 */
data class StateHolder(val isLoading: Boolean = false)
