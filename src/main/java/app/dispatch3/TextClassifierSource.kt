package app.dispatch3

/**
 * The kind of widget a text classifier session is made for; AndroidCompat maps it, by position, to
 * the platform's widget type (edittext, textview).
 */
enum class TextClassifierSource {
    EDIT_TEXT,
    TEXT_VIEW,
}
