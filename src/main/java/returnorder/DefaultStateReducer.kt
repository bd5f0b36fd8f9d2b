package returnorder

import app.returnorder.ui.ReturnInputsState

/**
 * The terminal form's state when its page's view is made again over inputs already filled in
 * (app.adapter.ReturnOrderViewModel.loadInitialData): the state kept so far, no longer loading, as
 * the order's data is not asked for again.
 */
class DefaultStateReducer : (Any) -> Any {

    override fun invoke(state: Any): Any = (state as ReturnInputsState).copy(isLoading = false)

    companion object {
        /** The one instance the view model sets. */
        @JvmField
        val INSTANCE = DefaultStateReducer()
    }
}
