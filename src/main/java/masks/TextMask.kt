package masks

/**
 * A mask for typed text: [format] rewrites the text as the mask shapes it (the search field's
 * [app.ui.widgets.SearchTextWatcher] puts the result back into the field after each edit).
 */
interface TextMask {

    /** Returns [text] formatted by the mask, after [prefix]. */
    fun format(prefix: String, text: CharSequence): String
}
