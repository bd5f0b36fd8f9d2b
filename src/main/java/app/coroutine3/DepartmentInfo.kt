/*
 * An ActionEffect that carries department information as a single string.
 */
package app.coroutine3

class DepartmentInfo(val departmentInfo: String) : ActionEffect()
