/*
 * Draws the screens' rounded 48 dp action button in the theme's accent colour, filled or outlined,
 * with an optional icon before its label. The icon and label row is built once as a composable
 * lambda and given as content to whichever Material button the outlined flag picks, so both kinds
 * share one layout, height and corner shape.
 */
package button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** The screens' action buttons. */
object ActionButtons {

    /**
     * A rounded action button showing [text], with the drawable [iconRes] before it when one is
     * given ([iconSize] dp, 24 when 0). Filled with the accent colour, or only outlined in it when
     * [outlined]. A tap calls [onClick].
     */
    @JvmStatic
    @Composable
    fun actionButton(
        modifier: Modifier,
        text: String,
        iconRes: Int?,
        iconSize: Int,
        outlined: Boolean,
        onClick: () -> Unit
    ) {
        // Read once so the outlined button's content colour and the filled button's background are
        // the same accent.
        val accent = AppTheme.appColors.accentColor
        // A lambda lets both button branches draw the same row without repeating it.
        val content: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (iconRes != null) {
                    // An iconSize of 0 gives 24 dp and 32 gives 32 dp; with no content
                    // description, screen readers announce only the label.
                    Icon(
                        painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size((if (iconSize == 0) 24 else iconSize).dp)
                    )
                    // The gap exists only with an icon, so a text-only button has no leading
                    // space.
                    Spacer(Modifier.width(8.dp))
                }
                Text(text = text, style = AppTheme.appTextStyles.middleText)
            }
        }
        if (outlined) {
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.height(48.dp),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = accent),
            ) { content() }
        } else {
            // The filled kind uses white content on the accent fill, while the outlined kind tints
            // its border and text with the accent.
            Button(
                onClick = onClick,
                modifier = modifier.height(48.dp),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = accent, contentColor = Color.White),
            ) { content() }
        }
    }
}
