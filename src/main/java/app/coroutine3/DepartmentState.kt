/*
 * Holds the department screen's values: the current DepartmentDetail, its id and title, and the
 * loading, error and refreshing flags, and reports a showNoConnection value fixed at false.
 */
package app.coroutine3

import departments2.DepartmentDetail

data class DepartmentState(
    val currentDepartment: DepartmentDetail?,
    val departmentId: String?,
    val departmentTitle: String,
    val isLoading: Boolean,
    val isError: Boolean,
    val showRefreshing: Boolean
) {
    // showNoConnection is always false for this state
    override fun hashCode(): Int {
        // Fields are combined in declaration order with the factor 31, and a null detail or id
        // counts as 0. One last step then folds in false.hashCode() for the fixed showNoConnection
        // value.
        var result = currentDepartment?.hashCode() ?: 0
        result = result * 31 + (departmentId?.hashCode() ?: 0)
        result = result * 31 + departmentTitle.hashCode()
        result = result * 31 + isLoading.hashCode()
        result = result * 31 + isError.hashCode()
        result = result * 31 + showRefreshing.hashCode()
        return result * 31 + false.hashCode()
    }

    /**
     * showNoConnection=false is printed as a fixed entry after the six stored fields.
     */
    override fun toString(): String {
        return "DepartmentState(currentDepartment=" + currentDepartment + ", departmentId=" + departmentId +
            ", departmentTitle=" + departmentTitle + ", isLoading=" + isLoading + ", isError=" + isError +
            ", showRefreshing=" + showRefreshing + ", showNoConnection=false)"
    }
}
