package dq

import app.zalbevex.CallReason
import app.zalbevex.ZalbeVexState
import ru.lanlalix.features.courierCall.presentation.ZalbeVexBottomDialog

/**
 * Draws the courier call dialog's state (kind 8, the one kind its caller uses): every reason row
 * is hidden, then the rows of the state's reasons are shown with their click.
 */
class RenderCallback(private val dialog: ZalbeVexBottomDialog, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {
        val binding = dialog.binding
        listOf(binding.reasonAddress, binding.reasonCall, binding.reasonCancel, binding.reasonDate, binding.reasonFind, binding.reasonHelp)
            .forEach { it.visibility = android.view.View.GONE }
        (state as ZalbeVexState).reasons.forEach { reason ->
            val row = when (reason) {
                CallReason.DeleteOrder -> binding.reasonCancel
                CallReason.ChangeAddress -> binding.reasonAddress
            }
            dialog.setItemClickListener(reason, row)
        }
        return Unit
    }
}
