package app.ui.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import app.ui2.PreferenceProperty
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import departments2.DepartmentFilter
import ru.lanlalix.recipient.R

object ChipFilterBinder {

    val spacingPx = PreferenceProperty.scaleByDensityDpi(5)

    fun bindFilterChips(
        container: ChipGroup,
        filters: List<DepartmentFilter>,
        onChipChecked: (DepartmentFilter) -> Unit
    ) {
        // An equal count with a chip for every filter id is treated as the same chip set, so chips
        // are updated in place by tag. Any other set is rebuilt.
        if (container.childCount == filters.size &&
            filters.all { f -> container.children.any { it.tag == f.id } }
        ) {
            for (filter in filters) {
                // Only direct children are searched, matching by the filter id stored as tag
                val chip = container.children.firstOrNull { it.tag == filter.id } as? Chip
                chip?.run {
                    text = filter.name
                    // The listener is detached while state is set, then reattached with the
                    // filter object from this list.
                    setOnCheckedChangeListener(null)
                    if (this.isChecked != filter.isSelected)
                        this.isChecked = filter.isSelected
                    isCloseIconVisible = filter.isSelected
                    setOnCheckedChangeListener(
                        ChipCheckListener(chip = this,
                            onChipChecked = onChipChecked,
                            departmentFilter = filter
                        )
                    )
                }
            }
        } else {
            container.removeAllViews()
            for ((index, filter) in filters.withIndex()) {
                val isFirst = index == 0
                val isLast = index == filters.lastIndex
                val chip = (LayoutInflater.from(container.context)
                    .inflate(R.layout.layout_filter_chip, container, false) as Chip)
                    .apply {
                        // The filter id stored as tag lets the in-place path find this chip later.
                        tag = filter.id

                        this.text = filter.name
                        // State is set before the listener is attached, so the initial value does
                        // not call onChipChecked.
                        isChecked = filter.isSelected
                        isCloseIconVisible = filter.isSelected

                        setOnCheckedChangeListener(
                            ChipCheckListener(chip = this,
                                onChipChecked = onChipChecked,
                                departmentFilter = filter
                            )
                        )
                    }

                val chipLayoutParams = (chip.layoutParams as ViewGroup.MarginLayoutParams)
                // Only the outer edges get spacing. With a single filter only the left margin is
                // set, because isFirst is checked first.
                if (isFirst) {
                    chipLayoutParams.leftMargin = spacingPx
                } else if (isLast) {
                    chipLayoutParams.rightMargin = spacingPx
                }
                chip.layoutParams = chipLayoutParams

                container.addView(chip)
            }
        }
    }
}
