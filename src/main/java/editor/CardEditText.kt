package editor

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The base of the card editor's text fields (CvcInputField …): each says how long its input may
 * be ([getMaxLength], which also caps what can be typed), whether its text is valid ([isValid])
 * and whether it is filled in ([isFull]).
 */
abstract class CardEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    init {
        filters = arrayOf(InputFilter.LengthFilter(getMaxLength()))
    }

    /** The longest input the field takes. */
    abstract fun getMaxLength(): Int

    /** Whether the field's text is valid. */
    abstract fun isValid(): Boolean

    /** Whether the field is filled in. */
    abstract fun isFull(): Boolean
}
