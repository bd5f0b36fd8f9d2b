/*
 * Holds an order return's entered contact, email, value and comment; EMPTY is the blank starting
 * state.
 */
package app.orderreturn

data class OrderReturnTextInputs(
    val contactPerson: String,
    val contactPhone: String,
    val email: String,
    val orderValue: Int,
    val comment: String,
) {
    companion object {
        val EMPTY = OrderReturnTextInputs("", "", "", 0, "")
    }
}
