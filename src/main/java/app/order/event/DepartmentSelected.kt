/*
 * OrderAction carrying a department code and name; its toString labels it OrderDepartment.
 */
package app.order.event

data class DepartmentSelected(
    val departmentCode: String,
    val departmentName: String
) : OrderAction() {

    override fun toString(): String =
        "OrderDepartment(departmentCode=$departmentCode, departmentName=$departmentName)"
}
