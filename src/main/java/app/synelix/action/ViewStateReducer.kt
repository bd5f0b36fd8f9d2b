package app.synelix.action

/**
 * Sets the toolbar title and list; mode 0 keeps the current promo error, other modes clear it.
 */
class ViewStateReducer(
    val viewModel: SyneLixActionViewModel,
    val uiList: List<*>,
    val mode: Int
) : (ViewState) -> ViewState {
    override fun invoke(p1: ViewState): ViewState {
        return when (mode) {
            // Mode 0 uses copy, so the previous promoError survives; the title always comes from
            // promoId.
            0 -> p1.copy(toolbarTitle = viewModel.promoId, uiList = uiList)
            else -> viewModel.promoId.let { toolbar ->
                ViewState(
                    toolbarTitle = toolbar,
                    uiList = uiList,
                    promoError = null
                )
            }
        }
    }
}
