package myaddress

import mvi.UiState

data class MyAddressViewState(
    val addressList: List<Any?>,
) : UiState {

    /**
     * Logs show the label "ViewState", not the class name.
     */
    override fun toString(): String = "ViewState(addressList=$addressList)"
}
