package ru.lanlalix.features.profile.profile.delete

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens [dialog]'s sheet all the way once it shows, so its whole form (phone field and button)
 * is in view rather than the sheet's peek height.
 */
fun expandBottomSheet(dialog: BottomSheetDialog) {
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
}
