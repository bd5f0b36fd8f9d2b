/*
 * Builds the initial set of call reasons to offer from the order's available operations; the state
 * starts empty and is replaced once during construction.
 */
package app.zalbevex

import app.orders.ChangeOrderInteractor
import app.presentation.BaseViewModel
import ru.lanlalix.features.courierCall.analytics.CourierCallAnalytics as CourierLocationService

class ZalbeVexViewModel(
    val args: ZalbeVexBottomDialogArgs,
    val navigator: ChangeOrderInteractor,
    val tracker: CourierLocationService
) : BaseViewModel(ZalbeVexState(emptySet())) {

    init {
        run {
            val reasons = mutableSetOf<CallReason>()

            // Only two reasons can enter the set: DeleteOrder when restoring is not allowed, and
            // ChangeAddress when the order is editable. For example, isRestoreAllowed false with
            // isEditable true offers both.
            CallReason.availableValues.forEach {

                if (!args.availableOperations.isRestoreAllowed
                    && it is CallReason.DeleteOrder
                ) {
                    reasons.add(it)
                }

                if (args.availableOperations.isEditable
                    && it is CallReason.ChangeAddress
                ) {
                    reasons.add(it)
                }
            }

            state.value = ZalbeVexState(reasons)
        }
    }
}
