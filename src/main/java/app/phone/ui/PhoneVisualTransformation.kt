package app.phone.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Formats the typed digits as a phone number: "+375(00)000-00-00" when [isBelarus] is true,
 * otherwise "+7(000)000-00-00". The not yet typed part of the mask is drawn in [color].
 */
class PhoneVisualTransformation(val isBelarus: Boolean, val color: Long) : VisualTransformation {

    override fun filter(it: AnnotatedString): TransformedText {
        val digits = it.text
        if (isBelarus) {
            // The text is capped at 13 characters, the prefix plus at most 9 from it, which fills the mask.
            val s = ("+375" + it).substring(0, Math.min(13, digits.length + 4))
            val builder = AnnotatedString.Builder()
            val length = s.length
            for (i in 0 until length) {
                // The four prefix characters use a fixed color, and everything typed after them
                // uses black.
                if (i > 3) {
                    builder.pushStyle(SpanStyle(color = Color.Black))
                } else {
                    builder.pushStyle(SpanStyle(color = Color(4292479800L)))
                }
                // Separators go before positions 4, 6, 9 and 11, so "+375291234567" becomes
                // "+375(29)123-45-67".
                if (i != 4) {
                    if (i != 6) {
                        if (i == 9 || i == 11) {
                            builder.append("-")
                        }
                    } else {
                        builder.append(")")
                    }
                } else {
                    builder.append("(")
                }
                builder.append(s[i])
            }
            val written = builder
            // 17 is the length of this mask, and takeLast takes what is left of the mask from that
            // count.
            val rest = "+375(00)000-00-00".takeLast(17 - written.length)
            if (rest.length > 0) {
                val charAt = rest[0]
                if (!Character.isDigit(charAt)) {
                    builder.pushStyle(SpanStyle(color = Color.Black))
                    builder.append(charAt)
                }
            }
            builder.pushStyle(SpanStyle(color = Color(color.toULong())))
            builder.append("+375(00)000-00-00".takeLast(17 - written.length))
            val formatted = builder.toAnnotatedString()
            // The mapping variant must match the mask in use: 1 here and 0 for the "+7" form.
            val offsetMapping = TextOffsetMapping(it, 1)
            return TransformedText(formatted, offsetMapping)
        }
        // The text is capped at 12 characters, "+7" plus at most 10. Separators go before
        // positions 2, 5, 8 and 10, so "+79123456789" becomes "+7(912)345-67-89".
        val s = ("+7" + it).substring(0, Math.min(12, digits.length + 2))
        val builder = AnnotatedString.Builder()
        val length = s.length
        for (i in 0 until length) {
            if (i > 1) {
                builder.pushStyle(SpanStyle(color = Color.Black))
            } else {
                builder.pushStyle(SpanStyle(color = Color(4289136439L)))
            }
            if (i != 2) {
                if (i != 5) {
                    if (i == 8 || i == 10) {
                        builder.append("-")
                    }
                } else {
                    builder.append(")")
                }
            } else {
                builder.append("(")
            }
            builder.append(s[i])
        }
        val written = builder
        // 16 is the length of the "+7" mask.
        val rest = "+7(000)000-00-00".takeLast(16 - written.length)
        if (rest.length > 0) {
            val charAt = rest[0]
            if (!Character.isDigit(charAt)) {
                builder.pushStyle(SpanStyle(color = Color.Black))
                builder.append(charAt)
            }
        }
        builder.pushStyle(SpanStyle(color = Color(color.toULong())))
        builder.append("+7(000)000-00-00".takeLast(16 - written.length))
        val formatted = builder.toAnnotatedString()
        val offsetMapping = TextOffsetMapping(it, 0)
        return TransformedText(formatted, offsetMapping)
    }
}
