/*
 * Immutable state holding the rows shown in the address list.
 */
package myaddress

import ui.text.UiState

data class MyAddressViewState(
    val addressList: List<Any?>,
) : UiState {

    override fun toString(): String = "ViewState(addressList=$addressList)"
}
