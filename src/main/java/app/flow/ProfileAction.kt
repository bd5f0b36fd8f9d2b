package app.flow

/**
 * A user action on the profile screen, handed to [ProfileViewModel.handleAction].
 */
interface ProfileAction
