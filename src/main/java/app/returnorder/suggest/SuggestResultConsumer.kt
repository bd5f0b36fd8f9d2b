package app.returnorder.suggest

import app.address.AddressText
import app.returnorder.ui.ReturnOrderHomeViewModel
import io.reactivex.rxjava3.functions.Consumer
import returninputs.ShowSuggestions

/**
 * Hands the addresses the backend suggested for the typed [query] to the home-address form's
 * address field (ShowSuggestions). [kind] is the caller's tag.
 */
class SuggestResultConsumer(
    private val kind: Int,
    private val viewModel: ReturnOrderHomeViewModel,
    private val query: String,
) : Consumer<List<AddressText>> {

    override fun accept(suggestions: List<AddressText>) {
        viewModel.sendEvent(ShowSuggestions(query, suggestions))
    }
}
