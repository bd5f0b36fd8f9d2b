/*
 * Holds the department rows and whether the empty view shows; equality, hashing and toString go by
 * both fields.
 */
package departments

import ui.text.UiState

public data class ViewState(
    val departments: List<Any?>,
    val showEmptyView: Boolean,
) : UiState {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ViewState) {
            return false
        }
        val e = other
        return departments == e.departments
            && showEmptyView == e.showEmptyView
    }

    public override fun hashCode(): Int {
        var result = departments.hashCode()
        // For a departments hash of 5 and showEmptyView true (Boolean hash 1231), result is 31 * 5
        // + 1231 = 1386.
        result = 31 * result + showEmptyView.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ViewState(departments=" + departments + ", showEmptyView=" + showEmptyView + ")"
    }
}
