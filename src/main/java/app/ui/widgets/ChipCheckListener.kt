/*
 * Check listener for a department filter chip: it shows the chip's close icon only while checked,
 * copies the checked state into the filter, then passes the updated filter to onChipChecked.
 */
package app.ui.widgets

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import departments2.DepartmentFilter

class ChipCheckListener(
    val chip: Chip,
    val onChipChecked: (DepartmentFilter) -> Unit,
    val departmentFilter: DepartmentFilter
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        this.chip.isCloseIconVisible = isChecked
        this.departmentFilter.isSelected = isChecked

        this.onChipChecked(this.departmentFilter)
    }
}
