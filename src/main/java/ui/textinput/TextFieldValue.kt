package ui.textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.coerceIn

// Represents the user edit state of a text field. It keeps track of the current text, selection and
// composition.
class TextFieldValue(
    val text: AnnotatedString,
    selection: TextRange,
    // Indicates the composition range in text. Can be null if nothing is being composed.
    composition: TextRange?,
) {
    /**
     * Wraps a plain string in an AnnotatedString; the defaults give empty text, cursor at zero and
     * no composition.
     */
    constructor(
        text: String = "",
        selection: TextRange = TextRange.Zero,
        // Indicates the composition range in text. Can be null if nothing is being composed.
        composition: TextRange? = null,
    ) : this(AnnotatedString(text), selection, composition)

    // Both ranges are kept inside the bounds of the text.
    val selection: TextRange = selection.coerceIn(0, text.text.length)

    /**
     * The composition is constrained like the selection; null stays null and means nothing is
     * being composed.
     */
    val composition: TextRange? = composition?.coerceIn(0, text.text.length)

    /**
     * Goes through the constructor, so selection and composition are constrained again against the
     * new text.
     */
    fun copy(
        text: AnnotatedString = this.text,
        selection: TextRange = this.selection,
        composition: TextRange? = this.composition,
    ): TextFieldValue {
        return TextFieldValue(text, selection, composition)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false

        return text == other.text && selection == other.selection &&
            composition == other.composition
    }

    /**
     * Combines text, selection and composition with the usual 31 multiplier; a null composition
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextFieldValue(" +
            "text='$text', selection=$selection, composition=$composition)"
    }
}
