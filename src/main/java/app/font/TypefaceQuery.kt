package app.font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/**
 * One typeface lookup: the family (null for the platform default), and the weight, style and
 * synthesis that a font resolver turns into a typeface.
 */
data class TypefaceQuery(
    val fontFamily: FontFamily?,
    val weight: FontWeight,
    val style: FontStyle,
    val synthesis: FontSynthesis,
)
