/*
 * Dialog event holding the update string sent by DialogEventConsumer.
 */
package dialogs

data class ShowUpdateDialog(val update: String) : DialogEvent()
