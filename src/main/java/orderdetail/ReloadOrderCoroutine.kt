/*
 * Dispatches one error intent for the current order request and does nothing when orderId is no
 * longer current.
 */
package orderdetail

internal class ReloadOrderCoroutine(
    private val variant: Int,
    private val viewModel: OrderDetailViewModel,
    private val orderId: Long
) {
    suspend fun run() {
        if (!viewModel.isCurrentRequest(orderId)) {
            return
        }
        // Variant 0 marks loading as failed, 1 to 3 open LOAD, EDIT or SAVE error dialogs, and any
        // other value, such as 4 or -1, opens the CANCEL_OPERATIONS_REQUEST dialog.
        val intent =
            when (variant) {
                0 -> OrderDetailIntent.AuthStateUpdate(OrderDetailStateUpdate.Auth.LoadFailed)
                1 -> OrderDetailIntent.OpenDialogLambda(DialogState.Error(OrderDetailDialogType.LOAD))
                2 -> OrderDetailIntent.OpenDialogLambda(DialogState.Error(OrderDetailDialogType.EDIT))
                3 -> OrderDetailIntent.OpenDialogLambda(DialogState.Error(OrderDetailDialogType.SAVE))
                else -> OrderDetailIntent.OpenDialogLambda(
                    DialogState.Error(
                        OrderDetailDialogType.CANCEL_OPERATIONS_REQUEST
                    )
                )
            }
        viewModel.dispatch(intent)
    }
}
