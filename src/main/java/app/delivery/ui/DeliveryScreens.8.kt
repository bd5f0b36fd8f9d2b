package app.delivery.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.model.InfoModelWithButton
import app.ui.model.TitleModel
import app.ui.model.TitleWithChildModel
import app.phone.ui.CommonComponents.withRippleClick
import app.ui.style.appColors
import app.ui.style.appTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import ru.lanlalix.recipient.R

// Composable rows and cards shown on the delivery details screen.

// ---------------- LabelRow ----------------

@Composable
fun LabelRow(model: TitleModel) {
    val colors = LocalAppColors.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colors.surface,
                shape = RectangleShape
            )
    ) {
        // The 54 dp start inset matches the icon column of ShareTrackCard, and the 9 dp vertical
        // padding matches the spacers of TitledClickableRow.
        Text(
            text = model.title,
            modifier = Modifier
                .padding(start = 54.dp, end = 36.dp)
                .padding(vertical = 9.dp),
            color = colors.textSecondary,
            style = LocalAppTypography.current.titleMicro
        )
    }
}

// ---------------- TitledClickableRow ----------------
@Composable
fun TitledClickableRow(
    model: TitleWithChildModel,
    onClick: (TitleWithChildModel) -> Unit
) {
    val colors = LocalAppColors.current

    // The whole row is clickable and passes its own model back to the caller.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colors.surface,
                shape = RectangleShape
            )
            .withRippleClick { onClick(model) }
    ) {
        Spacer(modifier = Modifier.height(9.dp))
        Text(
            text = model.title,
            modifier = Modifier.padding(start = 54.dp, end = 36.dp),
            color = colors.textSecondary,
            style = LocalAppTypography.current.titleMicro
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = model.child.name,
            modifier = Modifier.padding(start = 54.dp, end = 36.dp),
            color = colors.textSecondary,
            fontWeight = s3.l_2.c,
            style = LocalAppTypography.current.titleMicro
        )

        Spacer(modifier = Modifier.height(9.dp))
    }
}

// ---------------- ShareTrackCard ----------------
@Composable
fun ShareTrackCard(
    info: InfoModelWithButton,
    onShareClick: () -> Unit,
    trackClick: () -> Unit,
) {
    // Remembered so the same interaction source is kept across recompositions. With indication
    // null, tapping the card shows no ripple.
    val interaction = remember { MutableInteractionSource() }

    // A tap anywhere on the card opens tracking. The share button handles its own tap, so it calls
    // onShareClick and not trackClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = appColors.surface,
                shape = RectangleShape
            )
            .clickable(
                interactionSource = interaction,
                indication = null
            ) {
                trackClick()
            },
    ) {
        Row {
            // 18 dp of padding on each side of an 18 dp icon gives 54 dp, the same start inset the
            // text rows use, so card text lines up with them.
            Icon(
                painter = painterResource(R.drawable.ic_tracker),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .padding(top = 9.dp)
                    .size(18.dp),
                tint = appColors.accent
            )

            // Weight 1f gives the text the width left after the icon and the button, so long
            // titles wrap instead of pushing the button off screen.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Spacer(modifier = Modifier.height(9.dp))

                TextRenderedTitle(info)

                Row(verticalAlignment = w1.c_2.m) {
                    // A null subtitle also becomes empty text. The Text is always composed, so the
                    // card keeps the same height with or without a subtitle.
                    Text(
                        // A blank subtitle is shown as empty text
                        text = info.subtitle?.let { if (it.isBlank()) "" else it } ?: "",
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 2.dp),
                        color = appColors.textTertiary,
                        style = appTypography.body
                    )
                }

                Spacer(modifier = Modifier.height(9.dp))
            }

            // When not shareable the button is left out and the text column takes its width.
            if (info.isShareable) {
                Button(
                    onClick = onShareClick,
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .padding(top = 5.dp),
                    shape = RoundedCornerShape(5.dp),
                    border = BorderStroke(1.dp, appColors.accent),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = appColors.surface,
                        contentColor = d2.t_2.g
                    )
                ) {
                    Text(text = "ПОДЕЛИТЬСЯ СТАТУСОМ")
                }
            }
        }
    }
}

@Composable
private fun TextRenderedTitle(info: InfoModelWithButton) {
    Text(
        text = info.title,
        modifier = Modifier,
        color = appColors.textPrimary,
        style = appTypography.body
    )
}
