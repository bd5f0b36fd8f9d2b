package dialogs

import message.MessageData

/**
 * What [DialogEventConsumer] hands the version check's answers to: [showUpdate] shows the update
 * dialog for an update that is due, [showMessage] shows a failed check's error message.
 */
interface DialogTarget {
    fun showUpdate(event: ShowUpdateDialog)

    fun showMessage(data: MessageData)
}
