package app.zalbevex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.selector.SelectorBase
import ru.lanlalix.features.courierCall.presentation.ZalbeVexBottomDialog

/**
 * A tap on a reason row of the courier call dialog. Cancelling closes the dialog with the result
 * "cancel_order_result_key", on which the tracking map opens the cancel reasons. Changing the
 * address is left unhandled until the edit screen (EditOrderFragment, the target of
 * ActionZalbeVexBottomDialogToEditOrderNestedGraph) joins the build.
 */
class ReasonClickListener(
    private val dialog: ZalbeVexBottomDialog,
    private val reason: SelectorBase
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (reason == CallReason.DeleteOrder) {
            dialog.setFragmentResult("cancel_order_result_key", Bundle())
            dialog.dismiss()
        }
    }
}
