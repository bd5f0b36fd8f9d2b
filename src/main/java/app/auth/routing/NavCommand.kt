package app.auth.routing

/**
 * A navigation command of the SMS-code log-in screen, carried to the screen in a
 * [app.auth.NavCommandHolder] effect. [BACK] leaves the screen for the one before it.
 */
enum class NavCommand {
    BACK
}
