/*
 * Records a location by group number, with an optional data offset that defaults to null.
 */
package stacktrace

data class ObjectLocation(val group: Int, val dataOffset: Int? = null)
