package app.update.dialog

/**
 * The host of the update and VPN dialogs: it knows where the app's store page is and opens it.
 */
interface ClientInfoProvider {

    /** Opens the app's page in the store, where the user can update the app. */
    fun openStorePage()
}
