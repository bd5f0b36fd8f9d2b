package app.delivery.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.alert.OrderNameEditModel
import app.phone.ui.CommonComponents
import app.ui.AppTypography
import app.ui.model.ParcelsModel
import ru.lanlalix.recipient.R

/**
 * Composables of the delivery screens: order data button, order name editor,
 * places and weight summary and the alarm row.
 */

@Composable
fun PlacesAndWeight(model: ParcelsModel) {
    // Plain remember keeps this state only while the composable stays in composition, so it resets
    // after a configuration change.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTypography.LocalColors.current.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { expanded = !expanded }
            )
    ) {
        Spacer(Modifier.height(9.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_dpd_box),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 18.dp).size(18.dp),
                tint = AppTypography.LocalColors.current.accent
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Количество мест: ${model.placesCount}",
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppTypography.LocalColors.current.primaryText,
                    style = AppTypography.LocalTypography.current.body
                )
                Text(
                    text = "Общий вес: ${model.totalWeight.toDouble()} кг",
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppTypography.LocalColors.current.primaryText,
                    style = AppTypography.LocalTypography.current.body
                )
                Spacer(Modifier.height(9.dp))
            }
            // The arrow appears only when there are items, but a tap on the block still toggles
            // expanded when the list is null or empty.
            if (!model.items.isNullOrEmpty()) {
                Icon(
                    painter = if (expanded) {
                        painterResource(R.drawable.ic_arrow_opened)
                    } else {
                        painterResource(R.drawable.ic_arrow_closed)
                    },
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 18.dp).size(18.dp),
                    tint = AppTypography.LocalColors.current.accent
                )
            }
        }
        // The item list is visible while expanded is false, so it starts shown and each tap on the
        // block hides or shows it again.
        AnimatedVisibility(visible = !expanded) {
            Column {
                // A null items list renders an empty column.
                model.items?.forEach {
                    Text(
                        text = it.toString(),
                        modifier = Modifier.padding(horizontal = 18.dp),
                        color = AppTypography.LocalColors.current.primaryText,
                        style = AppTypography.LocalTypography.current.body
                    )
                }
            }
        }
    }
}

@Composable
fun AlarmRow(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // With a null indication the tap gives no ripple or other visual feedback.
    Box(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick() }
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTypography.LocalColors.current.accent, RoundedCornerShape(9.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(18.dp))
            Icon(
                painter = painterResource(R.drawable.ic_alarm),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 18.dp).size(18.dp),
                tint = AppTypography.LocalColors.current.alarmIcon
            )
            Spacer(Modifier.width(18.dp))
            // weight(1f) gives the text the width left after the icon and spacers, so long text
            // wraps and keeps the 18 dp end gap.
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 13.dp).weight(1f),
                color = AppTypography.LocalColors.current.alarmText,
                style = AppTypography.LocalTypography.current.alarm
            )
            Spacer(Modifier.width(18.dp))
        }
    }
}

@Composable
fun OrderDataButton(onClick: () -> Unit) {
    // Modifier order matters: the first padding is an outer margin, the background fills the area
    // inside it, and the second padding insets the text. Because clickable comes after that second
    // padding, the 18 dp side bands inside the background do not react to taps.
    Row(
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 53.dp)
            .background(
                AppTypography.LocalColors.current.buttonBackground,
                RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 18.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight stretches the text over the row so that TextAlign.Center centers it in the
        // button.
        Text(
            text = "ДАННЫЕ ЗАКАЗА",
            modifier = Modifier.padding(vertical = 9.dp).weight(1f),
            color = AppTypography.LocalColors.current.primaryText,
            textAlign = TextAlign.Center,
            style = AppTypography.LocalTypography.current.buttonText
        )
    }
}

@Composable
fun OrderNameEditor(
    model: OrderNameEditModel,
    onConfirmName: (String) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTypography.LocalColors.current.background)
    ) {
        Row {
            Icon(
                painter = painterResource(R.drawable.ic_dpd_box),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .padding(top = 9.dp)
                    .size(18.dp),
                tint = AppTypography.LocalColors.current.accent
            )
            Column(modifier = Modifier.weight(1f)) {
                // remember has no key, so the field keeps its own text after a recomposition with
                // a new model.name and only takes the name on first composition.
                var text by remember { mutableStateOf(model.name) }
                var orderEditFocus by remember { mutableStateOf(false) }
                val focusManager = LocalFocusManager.current
                val focusRequester = FocusRequester()
                Text(
                    text = stringResource(R.string.hint_order_name),
                    modifier = Modifier.padding(top = 9.dp),
                    color = AppTypography.LocalColors.current.hintText,
                    style = AppTypography.LocalTypography.current.body
                )
                Row {
                    CommonComponents.InputField(
                        modifier = Modifier.weight(1f).focusRequester(focusRequester),
                        value = text,
                        placeholder = stringResource(R.string.hint_order_name_focused),
                        onValueChange = { text = it },
                        onFocusChanged = { focus -> orderEditFocus = focus }
                    )
                    // While the field has focus, the button confirms the text and drops focus.
                    // Otherwise it moves focus into the field.
                    IconButton(
                        onClick = {
                            if (orderEditFocus) {
                                // Empty text is never sent: focus is still cleared, but
                                // onConfirmName is not called.
                                if (text.isNotEmpty()) {
                                    onConfirmName(text)
                                }
                                // Resetting the flag here switches the icon back at once, before
                                // the field reports its focus loss.
                                orderEditFocus = false
                                focusManager.clearFocus()
                            } else {
                                focusRequester.requestFocus()
                            }
                        },
                        modifier = Modifier.padding(18.dp).size(18.dp)
                    ) {
                        // The icon follows focus: send while editing, next otherwise.
                        Icon(
                            painter = painterResource(
                                if (orderEditFocus) {
                                    R.drawable.ic_dpd_arrow_send_filled
                                } else {
                                    R.drawable.ic_dpd_menu_next
                                }
                            ),
                            contentDescription = null,
                            tint = AppTypography.LocalColors.current.alarmIcon
                        )
                    }
                }
            }
        }
    }
}
