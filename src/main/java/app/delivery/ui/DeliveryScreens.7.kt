package app.delivery.ui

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.alert.AlarmNotice
import app.model.alert.OrderPriceModel
import app.model.payment.PaymentStatus
import app.theme.themeColors
import app.theme.themeTypography
import theme.AppColors
import app.ui.AppTypography
import ru.lanlalix.recipient.R

// Composables that render the pin code, the payment block, the alarm notice and the help link.

@Composable
fun PinCode(pinCode: String) {
    // The first padding is an outer margin outside the coloured card and the second insets the
    // content inside it. RoundedCornerShape(5) means 5 percent of the shorter side, so a 56 dp
    // tall card gets about 2.8 dp corners.
    Row(
        modifier = Modifier.padding(horizontal = 18.dp)
            .fillMaxWidth()
            .background(color = AppColors.current.accent, shape = RoundedCornerShape(5))
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f lets the label take the leftover width, which pushes the pin to the right
        // edge.
        Text(
            modifier = Modifier.padding(vertical = 18.dp)
                .weight(1f),
            text = stringResource(R.string.order_pin_code_text),
            style = AppTypography.current.p2M,
            color = AppColors.current.text,
        )
        Text(
            modifier = Modifier.padding(vertical = 18.dp),
            text = pinCode,
            style = AppTypography.current.p1B,
            color = AppColors.current.text,
        )
    }
}

@Composable
fun PaymentBlock(
    price: OrderPriceModel,
    onClick: () -> Unit,
) {
    // The block has no outer padding, so the click area spans the full width.
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(color = themeColors().background)
            .clickable(
                // Only a payment that is required or still pending reacts to clicks
                enabled = when (price.status) {
                    // DONE, UNAVAILABLE and any other status render the same content but ignore
                    // taps.
                    PaymentStatus.REQUIRED, PaymentStatus.PENDING -> true
                    else -> false
                },
                role = Role.Button,
                onClick = onClick,
            ),
    ) {
        Row {
            // This icon is decorative; the texts carry the meaning for accessibility.
            Icon(
                modifier = Modifier.padding(horizontal = 18.dp)
                    .padding(top = 9.dp)
                    .size(18.dp),
                painter = painterResource(R.drawable.ic_rub_sign_red),
                contentDescription = null,
                tint = themeColors().accent,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        modifier = Modifier.padding(top = 9.dp),
                        text = stringResource(
                            when (price.status) {
                                // Only DONE switches to the paid hint; every other status,
                                // including PENDING and UNAVAILABLE, keeps the to-pay hint.
                                PaymentStatus.DONE -> R.string.order_price_hint_paid
                                else -> R.string.order_price_hint_to_pay
                            }
                        ),
                        style = themeTypography().p2M,
                        color = themeColors().hintText,
                    )
                    Row {
                        Text(
                            modifier = Modifier.padding(top = 2.dp),
                            text = price.self,
                            style = themeTypography().p1B,
                            color = themeColors().priceText,
                        )
                    }
                    Spacer(modifier = Modifier.height(9.dp))
                }
                // Only REQUIRED gets the round button and only PENDING gets the pending label; any
                // other status leaves the right side empty.
                when (price.status) {
                    PaymentStatus.REQUIRED -> {
                        // This button calls the same onClick as the whole block, so REQUIRED can
                        // be started from either place.
                        IconButton(
                            onClick = onClick,
                            modifier = Modifier.padding(horizontal = 18.dp)
                                .padding(top = 12.dp)
                                .size(54.dp),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_rub_sign_red),
                                contentDescription = null,
                            )
                        }
                    }

                    PaymentStatus.DONE,
                    PaymentStatus.UNAVAILABLE -> {
                        // For DONE and UNAVAILABLE the payment code takes the right-hand slot
                        // whenever it is non-empty, replacing any status label.
                        if (price.paymentCode.isNotEmpty()) {
                            Column(
                                modifier = Modifier.padding(end = 18.dp),
                                horizontalAlignment = Alignment.End,
                            ) {
                                Text(
                                    modifier = Modifier.padding(top = 9.dp),
                                    text = stringResource(R.string.payment_code_hint_text),
                                    style = themeTypography().p2M,
                                    color = themeColors().hintText,
                                )
                                Text(
                                    modifier = Modifier.padding(top = 2.dp, bottom = 9.dp),
                                    text = price.paymentCode,
                                    style = themeTypography().p1B,
                                    color = themeColors().codeText,
                                )
                            }
                        } else if (price.status != PaymentStatus.UNAVAILABLE) {
                            Text(
                                modifier = Modifier.height(IntrinsicSize.Min)
                                    .padding(top = 2.dp, end = 18.dp, bottom = 9.dp),
                                text = "\u041e\u043f\u043b\u0430\u0447\u0435\u043d\u043e",
                                style = themeTypography().p3B,
                                color = themeColors().statusText,
                                textAlign = TextAlign.End,
                            )
                        }
                    }

                    PaymentStatus.PENDING -> {
                        Text(
                            modifier = Modifier.height(IntrinsicSize.Min)
                                .padding(top = 2.dp, end = 18.dp, bottom = 9.dp),
                            text = stringResource(R.string.payment_pending_status_text),
                            style = themeTypography().p3B,
                            color = themeColors().statusText,
                            textAlign = TextAlign.End,
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }
}

@Composable
fun AlarmNotice(alarm: AlarmNotice) {
    // The outer Box paints the screen background around the accent card, adding 18 dp of space at
    // the sides and 9 dp above and below.
    Box(
        modifier = Modifier.background(color = AppColors.current.background)
            .padding(horizontal = 18.dp, vertical = 9.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(
                    color = AppColors.current.accent,
                    shape = RoundedCornerShape(5)
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(all = 18.dp)
                    .weight(1f),
                text = alarm.title,
                style = AppTypography.current.p2M,
                color = AppColors.current.text,
            )
            Icon(
                modifier = Modifier.padding(end = 25.dp)
                    .size(25.dp),
                painter = painterResource(R.drawable.ic_alarm_rounded),
                contentDescription = null,
                tint = AppColors.current.text,
            )
        }
    }
}

@Composable
fun HelpLink(onClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 18.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 53.dp)
            .background(
                color = AppColors.current.buttonBackground,
                shape = RoundedCornerShape(5)
            )
            .padding(horizontal = 18.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(onClick) { { onClick() } },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.padding(vertical = 9.dp)
                .weight(1f),
            text = stringResource(R.string.order_details_help).uppercase(),
            style = AppTypography.current.p3B,
            color = AppColors.current.text,
            textAlign = TextAlign.Center,
        )
    }
}
