/*
 * Returns a copy of a ViewState with one field replaced by the update's newValue.
 */
package app.address.form

import app.address.AddressInputValue

class StateReducer(
    val update: AddressInputValue,
    val field: Int
) : (ViewState) -> ViewState {
    /**
     * Indexes 0 to 4 pick a field; every other index, such as the 5 that EventDispatcher uses,
     * writes entryCode.
     */
    override fun invoke(state: ViewState) = when (field) {
        0 -> state.copy(shortName = update.newValue)
        1 -> state.copy(address = update.newValue)
        2 -> state.copy(note = update.newValue)
        3 -> state.copy(entrance = update.newValue)
        4 -> state.copy(floor = update.newValue)
        else -> state.copy(entryCode = update.newValue)
    }
}
