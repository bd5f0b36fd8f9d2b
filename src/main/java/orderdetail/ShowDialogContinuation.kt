/*
 * Emits the wrapped OrderAction from the view model as Dialog when variant is 0, otherwise as
 * Event.
 */
package orderdetail

internal class ShowDialogContinuation(
    private val owner: OrderDetailViewModel,
    private val action: OrderAction,
    private val variant: Int
) {
    suspend fun run() {
        when (variant) {
            0 -> owner.emitEffect(OrderAction.Dialog(action))
            else -> owner.emitEffect(OrderAction.Event(action))
        }
    }
}
