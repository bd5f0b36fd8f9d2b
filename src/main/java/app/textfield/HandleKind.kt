package app.textfield

/** Which selection handle of a text field a handle is: the cursor's, or the selection's start or end. */
enum class HandleKind {
    Cursor,
    SelectionStart,
    SelectionEnd,
}
