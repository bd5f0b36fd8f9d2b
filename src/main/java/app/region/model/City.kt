/*
 * Holds a city's id and name; valid only when both are non-empty, and prints as its name.
 */
package app.region.model

data class City(val id: String, val name: String) {
    val isValid get() = id.isNotEmpty() && name.isNotEmpty()
    override fun toString(): String {
        return name
    }

    companion object {
        val EMPTY = City("", "")
    }
}
