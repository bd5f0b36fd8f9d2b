/*
 * A selectable department with id, code and name; equality ignores code but includes the mutable
 * isSelected flag.
 */
package departments2

class DepartmentFilter(
    val id: Long,
    val code: String,
    val name: String,
    var isSelected: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class.java != DepartmentFilter::class.java) return false
        other as DepartmentFilter
        if (id != other.id) return false
        if (name != other.name) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    /**
     * The hash is the id cut to Int, so objects equal by id always hash alike; id 4294967297
     * hashes to 1, as does id 1.
     */
    override fun hashCode(): Int {
        return id.toInt()
    }

    override fun toString(): String {
        return "DepartmentFilter(id=" + id + ", code=" + code + ", name=" + name + ", isSelected=" + isSelected + ")"
    }
}
