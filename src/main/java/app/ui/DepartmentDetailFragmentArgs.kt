/*
 * Carries a department id and a title as navigation directions for the global department-detail
 * action; navigating with it hands the destination both strings in a Bundle.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

class DepartmentDetailFragmentArgs(public val deptId: String, public val
    title: String) : NavDirections {
    override public val actionId: Int
        get() = R.id.action_global_departmentDetailFragment

    /**
     * A new Bundle is built on each read; the destination must read the keys "deptId" and "title"
     * exactly as spelled here.
     */
    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("deptId", this.deptId)
            result.putString("title", this.title)
            return result
        }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepartmentDetailFragmentArgs) return false
        if (this.deptId != other.deptId) return false
        if (this.title != other.title) return false
        return true
    }

    /**
     * Mixes both fields with factor 31, matching the two fields equals compares, so equal
     * instances hash alike.
     */
    public override fun hashCode(): Int {
        var result = this.deptId.hashCode()
        result = result * 31 + this.title.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionGlobalDepartmentDetailFragment(deptId=${this.deptId}, title=${this.title})"

}
