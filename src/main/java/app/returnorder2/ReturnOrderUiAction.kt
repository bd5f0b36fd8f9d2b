package app.returnorder2

/** What a row of the return list (ReturnOrderBottomAdapter) hands to the list's view model. */
sealed class ReturnOrderUiAction {

    /** The row of [model] was tapped. */
    class HandleClick(val model: ReturnOrderUiModel) : ReturnOrderUiAction()
}
