/*
 * Draws the order detail screen from the view model's state. OrderDetailScreen starts two
 * coroutines keyed on the view model and collects its state flow. It then hands the State holder
 * and viewModel::onAction, as the single action handler, to OrderDetailContent. That content shows
 * a centred spinner while showLoading is true, and otherwise a column with the top bar, an
 * optional no-connection banner and a pull-to-refresh list. Taps on the top bar, pull-to-refresh,
 * list items and the agreement dialog all reach the view model through that one handler.
 */
@file:JvmName("OrderDetailKt")

package app.order.change

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentManager as n1_2
import androidx.compose.foundation.lazy.LazyColumn
import orderdetail.OrderListContent as orderDetailItems
import app.order.change.OrderDetailViewModel as OrderChangeViewModel
import app.order.change.OrderDetailTwoState as OrderDetailState
import app.order.change.OrderChangeAction as OrderDetailAction
import app.order.event.OrderAction as NavCommand
import message.MessageData
import theme.LocalAppColors
import theme.LocalAppTypography
import ru.lanlalix.recipient.R

/**
 * Экран деталей заказа.
 *
 * @param viewModel viewModel.
 * @param onShowMessage отобразиться сообщение.
 * @param onShowPossibleIntervals Показать возможные интервалы.
 * @param onShareOrder Команда поделиться номером заказа.
 * @param onNavCommand команда навигации.
 */
@Composable
public fun OrderDetailScreen(
    viewModel: OrderChangeViewModel,
    onShowMessage: (MessageData) -> Unit,
    onShowPossibleIntervals: (PossibleIntervalsData) -> Unit,
    onShareOrder: (String) -> Unit,
    onNavCommand: (NavCommand) -> Unit,
    fragmentManager: n1_2?,
    onNoConnectionAlert: String?,
    onDeliveryEvent: Boolean,
) {
    // эффект для взаимодействия с контекстом и ui
    LaunchedEffect(viewModel) {
        // This effect runs in its own coroutine. It is cancelled when the screen leaves
        // composition and restarted only when a different viewModel is passed, not on ordinary
        // recomposition.
        OrderDetailSideEffect(viewModel, onNavCommand, onShareOrder, onShowMessage, onShowPossibleIntervals)
    }

    // эффект для взаимодействия с viewModel
    LaunchedEffect(viewModel) {
        // A separate effect lets this run alongside the one above. The key is only viewModel, so
        // the onNoConnectionAlert and onDeliveryEvent values are those of the first launch, and
        // later changes to them do not restart it.
        ViewModelCoroutine(viewModel, onNoConnectionAlert, onDeliveryEvent)
    }

    // стейт
    val state = viewModel.state.collectAsState()

    // func
    val onRefreshRequest = remember(viewModel) {
        // remember keeps one function reference per view model, so recomposition does not create a
        // new lambda for the children that receive it.
        viewModel::onAction
    }
    // content
    OrderDetailContent(
        state = state,
        onRefreshRequest = onRefreshRequest,
        fragmentManager = fragmentManager,
    )
}

/**
 * Содержимое экрана деталей заказа.
 *
 * @param state состояние экрана.
 * @param onRefreshRequest обработчик действий пользователя.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OrderDetailContent(
    state: State<OrderDetailState>,
    onRefreshRequest: (OrderDetailAction) -> Unit,
    fragmentManager: n1_2?,
) {
    // content
    if (!state.value.showLoading) {
        // While showLoading is true none of this column is composed, so the list and its scroll
        // position are dropped and later rebuilt.
        Column(modifier = Modifier.background(LocalAppColors.current.background)) {
            // контент
            val archiveText = when (state.value.isArchived) {
                // A null isArchived gives an empty label. The Archive action still passes that
                // null on as not archived.
                true -> "Из архива"
                false -> "В архив"
                null -> ""
            }
            // The archive click reads state.value when clicked, not when composed, so it sends the
            // current isArchived.
            // An archived order comes back from the archive (optionG), another goes to it (optionH).
            OrderDetailTopBar(
                Modifier,
                state.value.toolbarTitle,
                { onRefreshRequest(ActionOption.optionA) },
                archiveText,
                { onRefreshRequest(if (state.value.isArchived == true) ActionOption.optionG else ActionOption.optionH) },
                state.value.showEditButtonLoader,
            )
            // алерт
            if (state.value.showNoConnection) {
                // Shown only while showNoConnection is true; it sits between the top bar and the
                // list and takes height from the list.
                Text(
                    text = stringResource(id = R.string.no_internet_alert_text),
                    modifier = Modifier
                        .background(LocalAppColors.current.accent)
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = LocalAppColors.current.onAccent,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.regularText,
                )
            }
            // pull-to-refresh со списком
            val pullRefreshState = rememberPullRefreshState(
                refreshing = state.value.showRefreshing,
                onRefresh = { onRefreshRequest(ActionOption.optionC) },
            )
            // weight(1f) gives the box all column height left after the top bar and banner. A pull
            // sends optionC, and the indicator keeps spinning until the state sets showRefreshing
            // back to false.
            Box(modifier = Modifier.weight(1f).pullRefresh(pullRefreshState)) {
                LazyColumn(Modifier.fillMaxSize()) {
                    // The State holder itself is passed on, not its current value.
                    orderDetailItems(state, onRefreshRequest, fragmentManager)
                }
                // Placed after the list inside the Box, so it is drawn on top of it.
                PullRefreshIndicator(
                    refreshing = state.value.showRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
    } else {
        // прогресбар
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp).align(Alignment.Center),
                color = LocalAppColors.current.accent,
                strokeWidth = 3.dp,
            )
        }
    }

    // Checked outside the if/else, so the dialog can appear over either the spinner or the
    // content.
    if (state.value.signAgreementDialog) {
        // The onDismissRequest is empty and back and outside-tap dismissal are off, so the dialog
        // stays until signAgreementDialog becomes false in state.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            // The dialog sends its actions through the same handler as the rest of the screen.
            NoDataDialog(onRefreshRequest)
        }
    }
}
