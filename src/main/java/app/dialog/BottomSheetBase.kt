package app.dialog

import android.app.Dialog
import android.os.Bundle
import sheet.SheetDialogFragment

abstract class BottomSheetBase : SheetDialogFragment() {

    /**
     * Final, so every subclass keeps the show listener set below.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this@BottomSheetBase))
        }
    }
}
