package app.address

/**
 * The field of the address form that a typed text belongs to. [AnyChar] is a field the form does
 * not know, whose text changes no state.
 */
enum class AddressField {
    ShortName,
    Address,
    Comment,
    Entrance,
    Floor,
    EntryCode,
    AnyChar
}
