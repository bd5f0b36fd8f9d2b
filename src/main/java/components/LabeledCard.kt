package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * One of a row of choices (the phone editor's "mobile number" and "city number"): [text] in an
 * outlined card, the label and outline in the selected colour while [selected] and in the
 * unselected one otherwise; a tap calls [onClick].
 */
@Composable
fun drawLabeledCard(text: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val color = if (selected) colors.selectedContent else colors.unselectedContent
    OutlinedButton(onClick = onClick, shape = RoundedCornerShape(5.dp), border = BorderStroke(1.dp, color)) {
        Text(text = text, color = color, style = LocalAppTypography.current.body)
    }
}
