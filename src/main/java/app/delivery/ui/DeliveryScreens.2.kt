package app.delivery.ui

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import theme.AppTheme as DesignTheme
import model.NotificationItem
import modifier.noRippleClickable
import theme.LocalAppColors
import theme.LocalAppTypography

import ru.lanlalix.recipient.R

/**
 * Composables for the delivery screens: alarm banner, status list item
 * and cancel button.
 */

@Composable
fun AlarmIconRow(modifier: Modifier, text: AnnotatedString, onClick: () -> Unit) {
    // remember keeps one interaction source across recompositions. With indication null, a tap
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() }
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.alertBackground, RoundedCornerShape(9.dp))
        ) {
            Spacer(Modifier.width(18.dp))
            Icon(
                painter = painterResource(R.drawable.ic_alarm),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 18.dp)
                    .align(Alignment.CenterVertically)
                    .size(18.dp),
                tint = LocalAppColors.current.alertIcon
            )
            Spacer(Modifier.width(18.dp))
            // weight(1f) lets the text take the width left after the 18dp icon and three 18dp
            // spacers, which is 72dp fixed.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 11.dp)
                    .weight(1f),
                color = LocalAppColors.current.alertText,
                style = LocalAppTypography.current.body
            )
            Spacer(Modifier.width(18.dp))
        }
    }
}

@Composable
fun OrderStatusCard(order: NotificationItem, onClick: () -> Unit) {
    // isNew decides the extra top spacing, the bold title style and the primary date colour.
    val highlighted = order.isNew
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignTheme.colors.background)
            .noRippleClickable { onClick() }
    ) {
        // Highlighted items get 18 + 9 = 27dp of extra space above the row; other items start
        // directly at the row.
        if (highlighted) {
            Spacer(Modifier.height(18.dp))
            Spacer(Modifier.height(9.dp))
        }
        // The row is 54dp tall whatever the title and subtitle hold.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .background(DesignTheme.colors.background)
                .padding(start = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Highlighted items use the emphasised title style and the primary color for the date
            val titleStyle = if (highlighted) DesignTheme.typography.bodyBold else DesignTheme.typography.body
            val dateColor = if (highlighted) DesignTheme.colors.textPrimary else DesignTheme.colors.textSecondary
            AndroidView(
                factory = { context -> TextView(context) },
                modifier = Modifier.weight(1f),
                update = { view -> view.text = order.title }
            )
            Column(modifier = Modifier.padding(start = 18.dp)) {
                // IntrinsicSize.Min sizes this row to its tallest child, so the date centres
                // against the one- or two-line title block.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title column whatever width the date leaves, so the
                    // date stays whole and long titles ellipsise instead.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = order.title,
                            modifier = Modifier,
                            color = DesignTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = titleStyle
                        )
                        // A subtitle that is empty or only whitespace adds no line at all, so the
                        // title block stays one line high.
                        if (!order.subtitle.isBlank()) {
                            Text(
                                text = order.subtitle,
                                modifier = Modifier,
                                color = DesignTheme.colors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = titleStyle
                            )
                        }
                    }
                    Text(
                        text = order.date,
                        modifier = Modifier.padding(end = 18.dp),
                        color = dateColor,
                        maxLines = 1,
                        style = DesignTheme.typography.caption
                    )
                }
                // The divider spans only this inner column, so it starts after the title area's
                // start padding.
                Divider(thickness = 0.5.dp)
            }
        }
    }
}

@Composable
fun CancelButton(onClick: () -> Unit) {
    // The first horizontal padding is an 18dp margin outside the background. The second is 18dp of
    // inner space inside the 5dp-rounded background. The button is at least 53dp tall.
    Row(
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 53.dp)
            .background(LocalAppColors.current.buttonBackground, RoundedCornerShape(5.dp))
            .padding(horizontal = 18.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // uppercase() uses invariant casing rules, not the device locale.
        Text(
            text = stringResource(R.string.cancel_order).uppercase(),
            modifier = Modifier
                .padding(vertical = 9.dp)
                .weight(1f),
            color = LocalAppColors.current.buttonText,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.button
        )
    }
}
