package customersupport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.PackageChecker
import app.support.ContactType
import app.support.SupportContact
import app.support.contacts.SupportContactsLoader
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The support dialog's view model (CustomerSupportDialog): loads the support contacts into [state]
 * and turns a tapped contact into a one-shot event in [events] that the dialog carries out (dial,
 * mail, open a link).
 */
class SupportActionController(
    private val contactsLoader: SupportContactsLoader,
    private val packageChecker: PackageChecker,
) : ViewModel() {

    /** The loader flag and the contacts; a failed load ends with no contact. */
    val state = MutableStateFlow(SupportState())

    /** One-shot OpenPhoneEvent, OpenEmailEvent or OpenLinkEvent, each handled once. */
    val events = Channel<Any>(Channel.BUFFERED)

    /** Carries out [action]. */
    fun dispatch(action: SupportAction) {
        when (action) {
            SupportAction.Load -> viewModelScope.launch {
                state.value = state.value.copy(isLoading = true)
                val contacts = runCatching { contactsLoader.loadContacts() }.getOrDefault(emptyList())
                state.value = SupportState(isLoading = false, contacts = contacts)
            }
            is SupportAction.OpenContact -> events.trySend(eventOf(action.contact))
        }
    }

    /**
     * A phone dials, an e-mail writes; an app contact opens its deep link when the app is
     * installed, else the app's store page.
     */
    private fun eventOf(contact: SupportContact): Any = when (contact.contactType) {
        ContactType.PHONE -> OpenPhoneEvent(contact.contact)
        ContactType.EMAIL -> OpenEmailEvent(contact.contact)
        ContactType.APP ->
            if (packageChecker.isPackageInstalled(contact.packageName)) OpenLinkEvent(contact.deepLink)
            else OpenLinkEvent("https://play.google.com/store/apps/details?id=" + contact.packageName)
    }
}
