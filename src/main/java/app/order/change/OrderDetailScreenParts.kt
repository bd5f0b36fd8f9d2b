package app.order.change

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.order.event.OrderAction
import kotlinx.coroutines.flow.receiveAsFlow
import message.MessageData
import ru.lanlalix.recipient.R
import theme.LocalAppColors
import theme.LocalAppTypography

/*
 * The parts of the order data screen (OrderDetailScreen in OrderDetailKt.kt) that it calls and no
 * first-commit file holds.
 */

/** The intervals that the interval picker offers (the event handler's stream 1 takes a list). */
typealias PossibleIntervalsData = List<*>

/**
 * Carries out the view model's one-off effects while the screen shows: a navigation command goes
 * to [onNavCommand], a message to [onShowMessage]. This screen's view model sends no text to
 * share and no intervals, so [onShareOrder] and [onShowPossibleIntervals] get nothing from it.
 */
internal suspend fun OrderDetailSideEffect(
    viewModel: OrderDetailViewModel,
    onNavCommand: (OrderAction) -> Unit,
    onShareOrder: (String) -> Unit,
    onShowMessage: (MessageData) -> Unit,
    onShowPossibleIntervals: (PossibleIntervalsData) -> Unit,
) {
    viewModel.effects.receiveAsFlow().collect { effect ->
        when (effect) {
            is NavigationEvent -> onNavCommand(effect.command)
            is ShowMessageEvent -> onShowMessage(effect.messageData)
        }
    }
}

/**
 * Opens the order [orderId] on the screen (the fragment's argument): the view model keeps it with
 * [editImmediately] and loads its data.
 */
internal fun ViewModelCoroutine(viewModel: OrderDetailViewModel, orderId: String?, editImmediately: Boolean) {
    viewModel.onAction(OrderSelectedAction(orderId!!, editImmediately))
}

/**
 * The screen's top bar: back ([onBack]), the [title] (the order's track) and, at the end, the
 * text action [actionText] ([onAction]: the archive), which gives way to a small progress
 * indicator while [showActionLoader].
 */
@Composable
internal fun OrderDetailTopBar(
    modifier: Modifier,
    title: String,
    onBack: () -> Unit,
    actionText: String,
    onAction: () -> Unit,
    showActionLoader: Boolean,
) {
    val colors = LocalAppColors.current
    Row(
        modifier.fillMaxWidth().height(56.dp).background(colors.barBackground),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier.padding(start = 9.dp).size(32.dp).clickable(onClick = onBack).padding(4.dp),
            tint = colors.iconColor
        )
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(horizontal = 9.dp),
            color = colors.primaryText,
            style = LocalAppTypography.current.toolbarText
        )
        if (showActionLoader) {
            CircularProgressIndicator(Modifier.size(24.dp), color = colors.accent, strokeWidth = 2.dp)
        } else {
            Text(
                text = actionText,
                modifier = Modifier.clickable(onClick = onAction).padding(9.dp),
                color = colors.accent,
                style = LocalAppTypography.current.regularText
            )
        }
        Spacer(Modifier.width(13.dp))
    }
}

/**
 * The agreement dialog that a change of the consignee asks for while the user has not signed the
 * user agreement. Signing it is the consignee change's part (no server interface declares it), so
 * the dialog only names the agreement and closes ([onAction] with ActionOption.optionI).
 */
@Composable
internal fun NoDataDialog(onAction: (OrderChangeAction) -> Unit) {
    val colors = LocalAppColors.current
    Column(Modifier.background(colors.surface).padding(18.dp)) {
        Text(
            text = stringResource(R.string.user_agreement),
            color = colors.primaryText,
            style = LocalAppTypography.current.regularText
        )
        Spacer(Modifier.height(18.dp))
        Text(
            text = stringResource(R.string.close),
            modifier = Modifier.align(Alignment.End).clickable { onAction(ActionOption.optionI) }.padding(9.dp),
            color = colors.accent,
            style = LocalAppTypography.current.regularText
        )
    }
}
