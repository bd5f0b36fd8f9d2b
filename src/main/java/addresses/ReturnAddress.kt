package addresses

import app.region.model.City

/**
 * Where a return is picked up: a terminal (app.region.model.Department), an address of the user's
 * (MyAddress) or none yet (EmptyAddress). The return form's data (OrderReturnInputsData) checks it
 * with [isValid] and ReturnRepository sends its [addressId] as the terminal's or address's id.
 *
 * The first commit's subclasses pass [kind] 5 to the constructor; nothing reads it.
 */
abstract class ReturnAddress(kind: Int) {

    /** The city of the place; only a terminal has one. */
    open val city: City? get() = null

    /** The place's address as the form shows it. */
    abstract val address: String

    /** The server's id of the place. */
    abstract val id: String

    /** A place is chosen once it has an id. */
    fun isValid(): Boolean = id.isNotEmpty()

    /** The id that the server's return requests take (ReturnRepository sends it as a number). */
    fun addressId(): String = id
}
