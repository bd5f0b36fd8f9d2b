package app.authnav

import ru.lanlalix.features.auth.phone.model.AuthData

/**
 * A navigation command of the phone log-in screen, which the screen carries out: [Navigate] on
 * to the SMS code screen with the entered phone, [Main] to the main screen once logged in, and
 * [Terms] or [Privacy] to read the user agreement or the privacy policy.
 */
sealed class AuthNavCommand {

    /** Goes on to the SMS code screen for [authData]. */
    data class Navigate(val authData: AuthData) : AuthNavCommand()

    /** Replaces the log-in graph with the main screen. */
    object Main : AuthNavCommand()

    /** Opens the terms of use. */
    object Terms : AuthNavCommand()

    /** Opens the privacy policy. */
    object Privacy : AuthNavCommand()
}
