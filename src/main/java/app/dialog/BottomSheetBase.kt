/*
 * Base for bottom sheets whose dialog gets a BottomSheetShowListener; onCreateDialog is final, so
 * subclasses cannot drop that listener.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetBase : BottomSheetDialogFragment() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this@BottomSheetBase))
        }
    }
}
