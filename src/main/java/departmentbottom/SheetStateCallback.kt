package departmentbottom

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment

/**
 * Follows the department sheet of [fragment]: once the user swipes the sheet away (it settles
 * hidden while a department is still shown), the selection is cleared as the close button does,
 * so the sheet and its view model agree.
 */
class SheetStateCallback(val fragment: DepartmentBottomFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && fragment.viewModel.selectedItem != null) {
            fragment.viewModel.onCloseClick()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
