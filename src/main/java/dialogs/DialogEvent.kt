package dialogs

/**
 * A request to show a dialog: the banner dialog or the update dialog.
 */
sealed class DialogEvent
