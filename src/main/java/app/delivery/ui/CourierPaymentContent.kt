/*
 * Draws a collapsible list of payment methods taken from a PaymentState. Each row shows an icon
 * and a label picked by the enum ordinal, plus a selected or unselected marker. Tapping a row
 * collapses the list through the shared expandedState and reports the tapped method to the caller.
 * SwappableFlowRow places two composables in a flow row and lets a boolean state decide which one
 * comes first. Both composables read state objects supplied by the caller, so writes to those
 * states recompose them.
 */
package app.delivery.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import payment.PaymentMethod
import app.payment.dialog.PaymentState
import theme.LocalAppTypography
import app.phone.ui.CommonComponents.withRippleClick
import ru.lanlalix.recipient.R

@Composable
internal fun CourierPaymentContent(
    paymentMethodsState: State<PaymentState>,
    expandedState: MutableState<Boolean>,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
) {
    // The list is shown only while expandedState is true, and a row tap writes false into that
    // same caller-owned state.
    AnimatedVisibility(
        visible = expandedState.value,
    ) {
        Column {
            Spacer(modifier = Modifier.height(18.dp))
            // Rows follow the order of paymentMethods. The selected method stays in the list in
            // its own position.
            paymentMethodsState.value.paymentMethods.forEach { paymentOption ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .withRippleClick {
                            // The list is collapsed first and then the callback receives the
                            // tapped method. Both happen on every tap, including a tap on the
                            // method that is already selected.
                            expandedState.value = false
                            onPaymentMethodSelected(paymentOption)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // 0 — банковская карта, 1 и 2 — СБП
                    Image(
                        painter = when (paymentOption.ordinal) {
                            // Icon and label depend on the ordinal, not on the enum constant, so
                            // reordering PaymentMethod entries changes what each row shows. Any
                            // ordinal above 2 throws during composition.
                            0 -> painterResource(R.drawable.ic_credit_card)
                            1 -> painterResource(R.drawable.ic_sbp_logo)
                            2 -> painterResource(R.drawable.ic_sbp_logo)
                            else -> throw NoWhenBranchMatchedException()
                        },
                        contentDescription = null,
                        modifier = Modifier.width(50.dp).height(25.dp),
                    )
                    Spacer(modifier = Modifier.width(18.dp))
                    // weight(1f) gives the label all remaining width, which pushes the marker to
                    // the end of the row.
                    Text(
                        text = when (paymentOption.ordinal) {
                            0 -> stringResource(R.string.credit_card_text)
                            1 -> stringResource(R.string.spb_text)
                            2 -> stringResource(R.string.spb_text)
                            else -> throw NoWhenBranchMatchedException()
                        },
                        modifier = Modifier.weight(1f),
                        style = LocalAppTypography.current.regularText,
                    )
                    Spacer(modifier = Modifier.width(18.dp))
                    // Selection is an equality check against selectedPaymentMethod. If it matches
                    // no method in the list, every row shows the closed marker.
                    val isSelected = paymentOption == paymentMethodsState.value.selectedPaymentMethod
                    Image(
                        painter = if (isSelected) {
                            painterResource(R.drawable.ic_map_point)
                        } else {
                            painterResource(R.drawable.ic_map_point_closed)
                        },
                        contentDescription = null,
                        modifier = Modifier.width(25.dp).height(25.dp).padding(4.dp),
                    )
                }
                Spacer(modifier = Modifier.height(9.dp))
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SwappableFlowRow(
    contentFirstState: MutableState<Boolean>,
    content: @Composable () -> Unit,
    extraContent: (@Composable () -> Unit)?,
) {
    FlowRow {
        // Порядок элементов зависит от состояния
        if (contentFirstState.value) {
            content()
            extraContent?.invoke()
        } else {
            extraContent?.invoke()
            content()
        }
    }
}
