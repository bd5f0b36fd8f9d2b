package departmentsmap

import departments2.Department

/**
 * The departments last loaded in full, kept in memory for the screens that read them without a
 * request of their own. Starts empty.
 */
class DepartmentsStorage {

    /** The departments of the last [save]; empty before the first. */
    @Volatile
    var departments: List<Department> = emptyList()
        private set

    /** Replaces the kept departments with [departments]. */
    fun save(departments: List<Department>) {
        this.departments = departments
    }
}
