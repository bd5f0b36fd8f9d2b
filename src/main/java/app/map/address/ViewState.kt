/*
 * Screen state posted by MapAddressCallback and rendered by MapAddressObserver.
 */
package app.map.address

import ui.text.UiState

data class ViewState(val saveButtonEnabled: Boolean, val addressName: String?) : UiState
