package app.zalbevex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.selector.SelectorBase
import app.ui2.navigateSafely
import ru.lanlalix.features.courierCall.presentation.ZalbeVexBottomDialog

/**
 * A tap on a reason row of the courier call dialog. Cancelling closes the dialog with the result
 * "cancel_order_result_key", on which the tracking map opens the cancel reasons. Changing the
 * address opens the order's edit screen (edit_order_nested_graph) with the dialog's order, its
 * operations and its address; the dialog leaves the back stack as the screen opens.
 */
class ReasonClickListener(
    private val dialog: ZalbeVexBottomDialog,
    private val reason: SelectorBase
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (reason == CallReason.DeleteOrder) {
            dialog.setFragmentResult("cancel_order_result_key", Bundle())
            dialog.dismiss()
        } else if (reason == CallReason.ChangeAddress) {
            val args = dialog.args
            navigateSafely(
                dialog.findNavController(),
                ActionZalbeVexBottomDialogToEditOrderNestedGraph(args.orderId, args.availableOperations, args.address)
            )
        }
    }
}
