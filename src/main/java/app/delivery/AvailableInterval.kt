/*
 * Holds an available interval's id and display name, plus a shared EMPTY instance.
 */
package app.delivery

data class AvailableInterval(val id: String, val name: String) {

    companion object {
        val EMPTY = AvailableInterval("", "")
    }
}
