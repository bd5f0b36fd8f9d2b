/*
 * Immutable screen state; reducers build new copies rather than changing it.
 */
package app.synelix.action

import promo.ErrorState as PromoError
import ui.text.UiState

data class ViewState(
    val toolbarTitle: String?,
    val uiList: List<*>,
    val promoError: PromoError?
) : UiState
