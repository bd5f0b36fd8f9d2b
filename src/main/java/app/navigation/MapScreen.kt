package app.navigation

/** The departments map screen, as a screen that an effect leads back to. */
object MapScreen
