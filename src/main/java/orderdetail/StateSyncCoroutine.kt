/*
 * Runs one of four state updates chosen by kind, each applying the enabled flag to the object
 * passed as viewModel. Kind 0 updates an OrderDetailViewModel's refresh state, 1 copies text from
 * a SelectionController, 2 shows or hides a BottomSheetController, and any other kind animates a
 * ToggleState. A viewModel of the wrong type for its kind fails the cast.
 */
package orderdetail

import clipboard.toClipEntry
import handle.HandleState
import selection.SelectionController
import sheet.BottomSheetController
import text.TextSpan
import textvalue.selectedText
import toggle.ToggleState
import toggle.animateTo

class StateSyncCoroutine(private val kind: Int, private val viewModel: Any, private val enabled: Boolean) {
    suspend fun run() {
        when (this.kind) {
            0 -> {
                val orderDetailViewModel = this.viewModel as OrderDetailViewModel
                orderDetailViewModel.updateState {
                    orderDetailViewModel.onRefreshChanged(enabled)
                }
            }
            1 -> {
                val controller = this.viewModel as SelectionController
                // copies the selected text and, when enabled, collapses the selection to its end
                val copied = if (!controller.currentValue().selection.collapsed) {
                    // The text is read before the value is replaced with a collapsed span at
                    // selection.max. For example, with max 7 the new span is 7 to 7.
                    val selectedText = controller.currentValue().selectedText()
                    if (this.enabled) {
                        val end = controller.currentValue().selection.max
                        controller.onValueChange(SelectionController.createValue(controller.currentValue().text, TextSpan(end, end)))
                        controller.setHandleState(HandleState.None)
                    }
                    selectedText
                } else {
                    null
                }
                // Nothing is copied when the selection was already collapsed or the controller has
                // no clipboard.
                if (copied != null) {
                    controller.clipboard?.setEntry(copied.toClipEntry())
                }
            }
            2 -> {
                val sheet = this.viewModel as BottomSheetController
                
                if (this.enabled) {
                    sheet.show()
                } else {
                    sheet.hide()
                }
            }
            else -> {
                val toggle = this.viewModel as ToggleState
                val current = toggle.checked.value
                
                // A repeat call with the current flag does nothing.
                if (this.enabled != current) {
                    toggle.animateTo(this.enabled, toggle.config.animationSpec())
                }
            }
        }
    }
}
