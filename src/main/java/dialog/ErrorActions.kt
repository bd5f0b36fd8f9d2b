package dialog

/**
 * What a screen offers from its error and update dialogs: open the app's store page, retry the
 * failed step, or handle an error given by its message resource.
 */
interface ErrorActions {

    fun openStore()

    fun retry()

    fun onError(message: Int)
}
