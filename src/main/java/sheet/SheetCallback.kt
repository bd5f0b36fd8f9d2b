package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet callback whose two hooks the subclass overrides as it needs; each does nothing
 * by default, so a subclass that only follows slides need not handle state changes.
 */
abstract class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
