/*
 * Acts as both an Rx consumer and an Rx mapping function for the promo request. The view model
 * builds one instance per role, each with its own mode. The map role turns a response's content
 * into promo models. The consumer roles write the loading flag, new list state or an error message
 * back into the view model.
 */
package app.synelix.action

import snackbar.SnackbarType
import message.MessageData
import promo.Promo
import promo.PromosResponse
import io.reactivex.rxjava3.functions.Consumer as c_2
import io.reactivex.rxjava3.functions.Function as d_2

/**
 * Rx callbacks of the promo request; [mode] selects what [accept] does:
 * 0 - promo list loaded, 1 - request failed, otherwise - response received.
 */
class PromoResponseCallback(
    private val viewModel: SyneLixActionViewModel,
    private val mode: Int
) : c_2<Any>, d_2<Any, Any> {

    override fun apply(p1: Any): Any {
        return (p1 as PromosResponse).content.map { promo ->
            viewModel.promoMapper.toPromoModel(promo as Promo)
        }
    }

    override fun accept(p1: Any) {
        when (mode) {
            0 -> {
                (p1 as List<*>).also {
                    viewModel.isLoading = false
                    // Reducer mode 0 copies the current state, so an existing promoError survives
                    // a successful list load.
                    viewModel.setState(ViewStateReducer(viewModel = viewModel, uiList = it, mode = 0))
                }
            }
            1 -> {
                val error = p1 as Throwable
                viewModel.isLoading = false
                viewModel.showMessage(
                    MessageData(error.localizedMessage, type = SnackbarType.FULL_SCREEN)
                )
            }
            else -> {
                p1 as PromosResponse
                // The response's content is not read here; this branch only resets promoId.
                viewModel.promoId = ""
            }
        }
    }
}
