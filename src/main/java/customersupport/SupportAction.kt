package customersupport

import app.support.SupportContact

/** What the support dialog asks of [SupportActionController]. */
sealed class SupportAction {
    /** Loads the contacts; the dialog sends it once its view is made. */
    object Load : SupportAction()

    /** A tap on [contact]: it opens by its type. */
    data class OpenContact(val contact: SupportContact) : SupportAction()
}
