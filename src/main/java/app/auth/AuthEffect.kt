package app.auth

/**
 * A one-off effect of the log-in flow for its screen to act on: a navigation command
 * ([NavCommandHolder]) or the shared [EmptyState].
 */
interface AuthEffect
