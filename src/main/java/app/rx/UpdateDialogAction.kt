package app.rx

/**
 * Event asking the splash screen to show the update dialog, sent when a newer app version is
 * available.
 */
object UpdateDialogAction : SettingsIntent()
