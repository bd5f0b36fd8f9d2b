package app.model

/**
 * Which field of the address form a change of text came from; [UNDEFINED] for a field the form
 * doesn't know.
 */
enum class AddressInputType {
    SHORT_NAME,
    ADDRESS,
    NOTE,
    ENTRANCE,
    FLOOR,
    ENTRY_CODE,
    UNDEFINED
}
