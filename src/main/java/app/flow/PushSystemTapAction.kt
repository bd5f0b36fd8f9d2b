package app.flow

/**
 * The tap on the profile's notice that system notifications are off, before the system's
 * notification settings open (profile.screen.ConditionalDismissAction); the profile's view model
 * logs it as "tap_push_system".
 */
object PushSystemTapAction : ProfileAction
