/*
 * Renders the returns section of an order screen from a ReturnStatusModel. The list of items
 * decides whether a summary card appears, and the section-wide status decides whether a new return
 * can be started. The single composable reads both values once and branches on them. It keeps no
 * state of its own and reports taps only through the two callbacks it is given. With an empty list
 * it draws at most one lone button. Otherwise it draws a card with the item count, the state of
 * the first item, an extra note when that item is pending, and a row of up to two buttons.
 */
package app.delivery.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.alert.ReturnStatusModel
import theme.LocalAppColors as LocalExtendedColors
import theme.AppTheme
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus
import ru.lanlalix.recipient.R

/**
 * Stateless: every recomposition builds the whole layout from model, so passing a model with
 * different items or status redraws the section. onReturnMoreClick is wired to both "order more"
 * buttons, and onShowAllClick only to "show all".
 */
@Composable
fun showReturnOrders(
    model: ReturnStatusModel,
    onReturnMoreClick: () -> Unit,
    onShowAllClick: () -> Unit,
) {
    // items drives the card content and which buttons are visible. The per-item status read
    // further down is separate from this section-wide status.
    val orders = model.items
    val status = model.status
    when {
        // Without any returns only the "order more" button is shown, and only when a return is available
        orders.isEmpty() -> if (status == ReturnStatus.Available) {
            // The if has no else branch, so nothing is emitted for any other status and the
            // section takes no space.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 18.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Unlike the outlined buttons inside the card, this one is filled with the accent
                // color and uses a 30 percent corner radius.
                Button(
                    onClick = onReturnMoreClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 54.dp),
                    shape = RoundedCornerShape(30),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LocalExtendedColors.current.accent
                    ),
                ) {
                    Text(text = stringResource(R.string.return_order_order_more))
                }
            }
        }

        else -> Box(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.surface,
                    shape = RectangleShape
                )
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 18.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The card is drawn in onSurface inside the surface-colored outer box, so it appears
            // as a rounded panel against a flat background.
            Column(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.onSurface,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .padding(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all leftover width, which pushes the count text
                    // to the right edge of the row.
                    Text(
                        text = stringResource(R.string.return_order_your_returns_text),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.title,
                        modifier = Modifier.weight(1f),
                    )
                    // orders.size is passed as the format argument of the total string; for
                    // example, three items fill in 3.
                    Text(
                        text = stringResource(
                            R.string.return_order_total_text,
                            orders.size
                        ),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.title
                    )
                }
                Spacer(Modifier.height(16.dp))
                // Equal 16dp spacers above and below keep the divider centered between the header
                // row and the status row.
                Divider(color = AppTheme.colors.divider, thickness = 0.5.dp)
                Spacer(Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.return_order_last_order_title),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.title,
                        modifier = Modifier.weight(1f),
                    )
                    // Only the first item of the list is described here, whatever its position
                    // means to the caller.
                    when (val order = orders.firstOrNull()) {
                        null -> {}
                        else -> {
                            // The item's own status picks the right-hand label. Any status not
                            // listed falls to else and leaves that side of the row empty.
                            when (order.status) {
                                ReturnStatus.Return -> {
                                    // A blank name, including one made only of spaces, falls back
                                    // to order.track. For example, name "  " with track "A1" shows
                                    // "A1".
                                    Text(
                                        text = order.name.takeIf { it.isNotBlank() }
                                            ?: order.track,
                                        fontWeight = FontWeight.Bold,
                                        style = AppTheme.typography.body,
                                        color = AppTheme.colors.title,
                                    )
                                }

                                // Created and Pending share the same icon, size and layout, and
                                // differ only in the string resource shown.
                                ReturnStatus.Created -> {
                                    // Bottom alignment lines up the 15dp icon with the lower edge
                                    // of the text.
                                    Row(
                                        verticalAlignment = Alignment.Bottom
                                    ) {
                                        Text(
                                            text = stringResource(R.string.return_order_created_return),
                                            color = AppTheme.colors.title,
                                            style = AppTheme.typography.body,
                                        )
                                        Icon(
                                            painter = painterResource(R.drawable.ic_pending_status),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(start = 9.dp)
                                                .size(15.dp),
                                            tint = AppTheme.colors.title,
                                        )
                                    }
                                }

                                ReturnStatus.Pending -> {
                                    Row(
                                        verticalAlignment = Alignment.Bottom
                                    ) {
                                        Text(
                                            text = stringResource(R.string.return_order_pending_return),
                                            color = AppTheme.colors.title,
                                            style = AppTheme.typography.body,
                                        )
                                        Icon(
                                            painter = painterResource(R.drawable.ic_pending_status),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(start = 9.dp)
                                                .size(15.dp),
                                            tint = AppTheme.colors.title,
                                        )
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }

                // This repeats the Pending check from the when above, so the extra explanation
                // shows up under the row only when the first item is Pending.
                if (orders.firstOrNull()?.status == ReturnStatus.Pending) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.return_order_pending_return_info),
                        modifier = Modifier, color = AppTheme.colors.title,
                        style = AppTheme.typography.body,
                    )
                }
                // The 32dp gap is skipped exactly when the button row below ends up empty: a
                // single item hides Show all, and a status other than Available hides Order more.
                // For example, one item with status Available keeps the gap for the lone Order
                // more button.
                if (!(orders.size == 1 && status != ReturnStatus.Available)) {
                    Spacer(Modifier.height(32.dp))
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Show all appears only for two or more items, because empty lists never reach
                    // this branch.
                    if (orders.size != 1) {
                        Button(
                            onClick = onShowAllClick,
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(5.dp),
                            border = BorderStroke(1.dp, AppTheme.colors.title),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = AppTheme.colors.onSurface,
                                contentColor = Color.White,
                            ),
                        ) {
                            Text(text = stringResource(R.string.return_order_show_all))
                        }
                    }
                    // The 18dp gap is drawn only when both buttons are present; it combines the
                    // condition for Show all above with the one for Order more below.
                    if (orders.size != 1 && status == ReturnStatus.Available) {
                        Spacer(modifier = Modifier.width(18.dp))
                    }
                    // Both buttons use weight(1f), so two buttons split the width evenly and a
                    // single one fills it.
                    if (status == ReturnStatus.Available) {
                        // This uses the same callback as the empty-list button, so starting a
                        // return behaves the same from either layout.
                        Button(
                            onClick = onReturnMoreClick,
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(5.dp),
                            border = BorderStroke(1.dp, AppTheme.colors.title),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = AppTheme.colors.onSurface,
                                contentColor = Color.White,
                            ),
                        ) {
                            Text(text = stringResource(R.string.return_order_order_more))
                        }
                    }
                }
            }
        }
    }
}
