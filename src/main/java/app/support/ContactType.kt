package app.support

/** How a [SupportContact] is reached: by phone, by e-mail or through an app (chat, messenger). */
enum class ContactType {
    PHONE,
    EMAIL,
    APP,
}
