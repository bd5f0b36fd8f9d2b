package customersupport

import app.support.SupportContact

/**
 * What the support dialog shows: the loader while [isLoading], else the [contacts]; [isEmpty] (no
 * contact once loaded) swaps the create-order action for the not-found text.
 */
data class SupportState(
    val isLoading: Boolean = false,
    val contacts: List<SupportContact> = emptyList(),
) {
    /** True when loading has ended without a contact. */
    val isEmpty: Boolean get() = !isLoading && contacts.isEmpty()
}
