package app.delivery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.model.InfoWithTitleModel
import app.ui.model.MoreInfo
import app.ui.modifier.algorithmicPaddingModifier
import theme.AppTheme
import ru.lanlalix.recipient.R

/**
 * Delivery info card: icon, title, delivery date with an optional change button,
 * delivery moment, storage deadline and delivery deadline.
 */
@Composable
fun DeliveryInfoCard(model: InfoWithTitleModel, onChangeDate: () -> Unit, onCall: () -> Unit) {
    // The card-wide tap reads model.isDateChangeable at click time, and the edit button, the
    // trailing 6dp spacer and this value all use the same flag. Change the flag's meaning in one
    // place and all four follow.
    val isDateChangeable = model.isDateChangeable
    // The whole card is the tap target with no ripple. A tap calls onChangeDate only when the date
    // is changeable; otherwise it does nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { if (model.isDateChangeable) onChangeDate() }
            )
    ) {
        Spacer(Modifier.height(9.dp))
        // Row aligns to the top by default, so the icon lines up with the title rather than the
        // card's middle.
        Row {
            Icon(
                painterResource(model.icon),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 18.dp).size(18.dp),
                tint = AppTheme.colors.iconTint
            )
            // This column takes the width left after the icon slot. That slot is 18dp of icon plus
            // 18dp padding on each side, so 54dp in all.
            Column(modifier = Modifier.weight(1f)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = model.title,
                        modifier = Modifier,
                        color = AppTheme.colors.secondaryText,
                        style = AppTheme.typography.body
                    )
                    // remind option
                    if (model.isRemindAvailable) {
                        // weight(1f) fills the width left after the title, so TextAlign.End puts
                        // this label at the card's right edge.
                        Text(
                            text = "Напомнить",
                            modifier = Modifier
                                .algorithmicPaddingModifier({ onCall() })
                                .weight(1f)
                                .padding(horizontal = 18.dp),
                            color = AppTheme.colors.accent,
                            textAlign = TextAlign.End,
                            style = AppTheme.typography.action
                        )
                    }
                }
                Row(modifier = Modifier, verticalAlignment = Alignment.Bottom) {
                    // A blank date, such as whitespace only, becomes an empty text rather than
                    // being drawn. The row still keeps its height. weight(1f) takes the free width
                    // so the edit button stays at the end.
                    Text(
                        text = model.date.takeIf { it.isBlank().not() }.orEmpty(),
                        modifier = Modifier.padding(top = 2.dp).weight(1f),
                        color = AppTheme.colors.primaryText,
                        style = AppTheme.typography.title
                    )
                    if (isDateChangeable) {
                        IconButton(
                            onClick = onChangeDate,
                            modifier = Modifier.padding(horizontal = 18.dp).size(18.dp)
                        ) {
                            Icon(Icons.Filled.Edit, contentDescription = null)
                        }
                    }
                }
                // delivery moment; in Kazakh the value goes before the title
                model.deliveryMoment?.let {
                    val locale = LocalConfiguration.current.locale
                    // Only the language is compared, so every Kazakh region gets the reversed
                    // order. A null locale falls through to the default order of title then value.
                    if (locale?.language == "kk") {
                        Row(
                            modifier = Modifier.padding(top = 4.dp),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = it,
                                modifier = Modifier,
                                color = AppTheme.colors.primaryText,
                                style = AppTheme.typography.body
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = stringResource(R.string.control_delivery_moment_title),
                                modifier = Modifier,
                                color = AppTheme.colors.secondaryText,
                                style = AppTheme.typography.body
                            )
                        }
                    } else {
                        Row(
                            modifier = Modifier.padding(top = 4.dp),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = stringResource(R.string.control_delivery_moment_title),
                                modifier = Modifier,
                                color = AppTheme.colors.secondaryText,
                                style = AppTheme.typography.body
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = it,
                                modifier = Modifier,
                                color = AppTheme.colors.primaryText,
                                style = AppTheme.typography.body
                            )
                        }
                    }
                    // This trailing gap is added only when a delivery moment exists. Without one,
                    // the next line sits directly under the date.
                    Spacer(Modifier.height(4.dp))
                }

                // storage deadline
                model.storageDeadline?.let {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = "Срок хранения до:",
                            modifier = Modifier,
                            color = AppTheme.colors.secondaryText,
                            style = AppTheme.typography.body
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = it,
                            modifier = Modifier,
                            color = AppTheme.colors.primaryText,
                            style = AppTheme.typography.body
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                }

                // delivery deadline
                model.deadline?.let {
                    // The deadline has no label of its own. Only its colour sets it apart from the
                    // other lines.
                    Text(
                        text = it,
                        modifier = Modifier,
                        color = AppTheme.colors.deadlineText,
                        style = AppTheme.typography.body
                    )
                }
                // This extra bottom space appears only together with the edit button.
                if (isDateChangeable) {
                    Spacer(Modifier.height(6.dp))
                }
            }
        }
        // Together with the 9dp at the top, this keeps the card's vertical padding symmetric.
        Spacer(Modifier.height(9.dp))
    }
}

/**
 * Order details card: content, product and whether the delivery is to the door.
 */
@Composable
fun OrderDetailsCard(model: MoreInfo) {
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { expanded = expanded.not() }
            )
    ) {
        // There are dividers above and below, so stacked cards share a visible separator line.
        Divider()
        Spacer(Modifier.height(9.dp))
        // CenterVertically centres the icon against the whole text column, unlike the delivery
        // card, where it sits at the top.
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(R.drawable.ic_file),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 18.dp).size(18.dp),
                tint = AppTheme.colors.iconTint
            )
            Column(modifier = Modifier.weight(1f, fill = true)) {
                // A null content hides this line. The value is passed to the string resource as
                // text through toString.
                model.content?.let { count ->
                    Text(
                        text = stringResource(R.string.order_details_more_content, count.toString()),
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppTheme.colors.primaryText,
                        style = AppTheme.typography.body
                    )
                }
                model.product?.let { price ->
                    Text(
                        text = stringResource(R.string.order_details_more_product, price.toString()),
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppTheme.colors.primaryText,
                        style = AppTheme.typography.body
                    )
                }
                // Exactly one of the two door lines is always shown, whatever content and product
                // hold.
                Text(
                    text = if (model.isToDoor) stringResource(R.string.order_details_more_is_to_door)
                    else stringResource(R.string.order_details_more_is_not_to_door),
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.body
                )
                Spacer(Modifier.height(9.dp))
            }
        }
        Divider()
    }
}
