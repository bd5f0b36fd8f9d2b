/*
 * When a bottom sheet dialog is shown, this forces its sheet open fully expanded at screen height.
 * The peek height becomes the display height, the collapsed state is skipped and the sheet view is
 * stretched to match its parent. If the view is not laid out yet, a LayoutChangeListener bound to
 * the fragment is added.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import editor.LayoutChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.lanlalix.recipient.R

internal class BottomSheetShowListener(val fragment: BottomSheetBase) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Assumes a BottomSheetDialog, or the cast throws; a missing sheet view means nothing below
        // runs.
        val bottomSheetView: View? = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
        bottomSheetView?.let {
            val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(it)
            // A peek at full display height shows the whole sheet, for example 2400 pixels on a
            // screen 2400 pixels tall.
            bottomSheetBehavior.peekHeight = fragment.requireContext().resources.displayMetrics.heightPixels
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, hiding goes from expanded straight to hidden, with no stop at
            // the peek state.
            bottomSheetBehavior.skipCollapsed = true
            (it as? ViewGroup)?.let { view ->
                val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                view.setLayoutParams(layoutParams)
            }
            // Until layout completes, the new height is not applied yet, so a listener is added to
            // react to the next layout.
            if (!it.isLaidOut || it.isLayoutRequested) {
                it.addOnLayoutChangeListener(editor.LayoutChangeListener(fragment, 2))
            }
        }
    }
}
