package ru.lanlalix.features.orderDetail.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import dialogs.ListPickerBottomSheet
import mappers.toPickerItems
import orderdetail.RequestChange
import orderdetail.ShowPossibleIntervals
import androidx.navigation.NavController
import androidx.compose.material.Divider
import androidx.compose.ui.text.AnnotatedString
import app.common.shareText
import app.courier.CourierInfoModel
import app.delivery.ui.CourierRatingSection
import app.model.alert.CourierRatingModel
import app.order.event.LayoutSelected
import orderdetail.OpenTips
import orderdetail.RateOrder
import app.delivery.ui.DeliveryScreens
import app.model.alert.AlertModel
import app.model.alert.DepartmentInfoModel
import app.model.alert.DividerModel
import app.model.alert.OrderNameEditModel
import app.model.alert.OrderPriceModel
import app.model.alert.PinCodeModel
import app.model.alert.ReturnStatusModel
import app.delivery.ui.showReturnOrders
import orderdetail.ReturnCard
import orderdetail.CloseScreen
import app.model.alert.SeparatorModel
import app.model.alert.SpacerModel
import app.ui.model.DeliveryDateModel
import app.ui.model.InfoModelWithButton
import app.ui.model.InfoWithTitleModel
import app.ui.model.TitleModel
import app.ui.model.TitleWithChildModel
import orderdetail.AddToCalendar
import orderdetail.CancelChange
import orderdetail.ChangeOrderClick
import orderdetail.NewNameRequest as RenameOrder
import orderdetail.PayOrder
import orderdetail.PhoneRequest as CallCourier
import orderdetail.ShowRoute
import orderdetail.addToCalendar
import app.order.event.OrderAction
import app.order.event.OrderAddressSelected
import app.order.event.OrderCancelRequest
import app.order.event.OrderAddressUpdate
import app.order.event.OrderOpenRequest
import app.order.event.OrderRemoveRequest
import app.order.event.OrderSelected
import app.order.event.PaymentDialogEffect
import app.order.event.ReturnOrdersSelected
import app.order.event.ShowAddressEffect
import contactevents.CallPhoneEvent
import detailclicks.TrackClick
import extensions.dialPhone
import kotlinx.coroutines.flow.receiveAsFlow
import message.MessageData
import orderdetail.CopyOrder
import orderdetail.CopyTrack
import orderdetail.EditOrderNestedGraphAction
import orderdetail.LoadOrder
import orderdetail.Navigation
import orderdetail.OpenHelp
import orderdetail.OpenInfo
import orderdetail.OpenOrderMapAction
import orderdetail.OrderDetailOneFragmentArgs
import orderdetail.OrderDetailOneState
import orderdetail.OrderDetailTwoAction
import orderdetail.OrderDetailViewModel
import orderdetail.PaymentDialogAction
import orderdetail.Reload
import orderdetail.Retry
import orderdetail.ReturnOrderDialogAction
import orderdetail.ReturnOrderListAction
import orderdetail.ShareOrder
import orderdetail.ShareTrack
import orderdetail.ShowMessage
import ru.lanlalix.recipient.R
import ru.velrovio.sdk.Config
import ru.velrovio.sdk.TipsManager
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The order detail's first screen, as the first commit's OrderDetailScreen and OrderDetailContent
 * (orderdetail/OrderDetailScreens.kt, compiled Compose that can't be built) lay it out: it loads
 * the order of [args] into [viewModel] and carries out the view model's effects (messages through
 * [onShowMessage], copy, share, call, navigation with [navigator]); while the order loads it shows
 * only a loading box, then a column of the top bar (the track, back, copy, share), the offline
 * banner and the pull-to-refresh list of the rows of [state] and the "order data" button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OrderDetailContent(
    navigator: NavController,
    state: State<OrderDetailOneState>,
    viewModel: OrderDetailViewModel,
    args: OrderDetailOneFragmentArgs,
    onShowMessage: (MessageData) -> Unit,
) {
    val context = LocalContext.current
    val view = LocalView.current
    LaunchedEffect(viewModel) {
        viewModel.onAction(LoadOrder(args.orderId, args.orderNumber, args.editImmediately))
    }
    LaunchedEffect(viewModel) {
        viewModel.effects.receiveAsFlow().collect { effect ->
            when (effect) {
                is ShowMessage -> onShowMessage(effect.messageData)
                is CopyOrder -> {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText("\u0422\u0440\u0435\u043a \u043d\u043e\u043c\u0435\u0440:", effect.orderNumber)
                    )
                    // The view model's snackbar that the track was copied.
                    viewModel.onAction(OpenHelp)
                }
                is ShareOrder -> context.shareText(effect.textWithLink)
                is CallPhoneEvent -> context.dialPhone(effect.phone)
                is Navigation -> navigate(navigator, effect.command, args)
                // The interval picker is the fragment's child, so that the pick reaches the
                // fragment's onItemSelected, which changes the order's interval.
                is ShowPossibleIntervals -> {
                    val picker = ListPickerBottomSheet.newInstance(
                        context.getString(R.string.return_order_interval_input_hint),
                        effect.intervals.toPickerItems(),
                        context.getString(R.string.cancel_verb)
                    )
                    picker.show(view.findFragment<Fragment>().childFragmentManager, picker.toString())
                }
            }
        }
    }

    val data = state.value
    val colors = LocalAppColors.current
    if (data.showLoading) {
        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                Modifier.align(Alignment.Center).size(36.dp),
                color = colors.primary,
                strokeWidth = 3.dp
            )
        }
        return
    }
    Column(Modifier.fillMaxSize().background(colors.background)) {
        TopBar(
            title = data.toolbarTitle,
            onBack = { viewModel.onAction(Reload) },
            onCopy = { viewModel.onAction(CopyTrack) },
            onShare = { viewModel.onAction(ShareTrack) }
        )
        if (data.showNoConnection) {
            Text(
                text = stringResource(R.string.no_internet_alert_text),
                modifier = Modifier.fillMaxWidth().background(colors.primary).padding(16.dp),
                color = colors.onPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
        }
        val refreshState = rememberPullRefreshState(data.showRefreshing, { viewModel.onAction(Retry) })
        Box(Modifier.fillMaxSize().pullRefresh(refreshState, data.pullToRefreshEnabled)) {
            LazyColumn(Modifier.fillMaxSize()) {
                items(data.uiList) { item -> OrderDetailRow(item, data, viewModel) }
                item {
                    DeliveryScreens.OrderDataButton { viewModel.onAction(OpenInfo) }
                    Spacer(Modifier.height(18.dp))
                }
            }
            PullRefreshIndicator(data.showRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * The top bar: back, the [title] (the track number), and the copy and share buttons of the
 * first commit's top-bar actions (32 dp each, 13 dp from the edges, 9 dp apart).
 */
@Composable
private fun TopBar(title: String, onBack: () -> Unit, onCopy: () -> Unit, onShare: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth().height(56.dp).background(colors.barBackground),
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
        Spacer(Modifier.width(13.dp))
        Icon(
            painterResource(R.drawable.ic_copy),
            contentDescription = "\u0421\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0442\u0440\u0435\u043a \u043d\u043e\u043c\u0435\u0440",
            modifier = Modifier.size(32.dp).clickable(onClick = onCopy).padding(4.dp),
            tint = colors.iconColor
        )
        Spacer(Modifier.width(9.dp))
        Icon(
            painterResource(R.drawable.ic_share),
            contentDescription = "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0442\u0440\u0435\u043a \u043d\u043e\u043c\u0435\u0440\u043e\u043c",
            modifier = Modifier.size(32.dp).clickable(onClick = onShare).padding(4.dp),
            tint = colors.iconColor
        )
        Spacer(Modifier.width(13.dp))
    }
}

/**
 * Opens the destination of a navigation [command] of the view model from the detail (the
 * actions of the orders graph's orderDetailFragment); a command with no destination here is
 * ignored.
 */
private fun navigate(navigator: NavController, command: OrderAction, args: OrderDetailOneFragmentArgs) {
    when (command) {
        ShowAddressEffect -> navigator.navigateUp()
        is OrderSelected -> navigator.navigate(OrderDetailTwoAction(command.orderId))
        is OrderAddressUpdate -> navigator.navigate(
            EditOrderNestedGraphAction(command.address, command.orderId, command.availableOperations, args.hasFieldsForChanges)
        )
        is OrderAddressSelected -> navigator.navigate(OpenOrderMapAction(command.orderId, command.address))
        is OrderCancelRequest -> navigator.navigate(R.id.cancelReasonsFragment, bundleOf("orderId" to command.orderId))
        // The first commit's track click (OrderRemoveRequest): the courier's tracking map.
        is OrderRemoveRequest -> navigator.navigate(
            R.id.action_orderDetailFragment_to_courier_tracking_nested_graph, bundleOf("orderId" to command.orderId)
        )
        is PaymentDialogEffect -> navigator.navigate(PaymentDialogAction(command.dialogData))
        is OrderOpenRequest -> navigator.navigate(ReturnOrderDialogAction(command.orderId))
        is ReturnOrdersSelected -> navigator.navigate(ReturnOrderListAction(command.orders))
        // The order's tips layout opens in the tips SDK's own activity, outside the graph.
        is LayoutSelected -> TipsManager.getInstance(navigator.context).launch(Config.Builder(command.layoutId).build())
        else -> Unit
    }
}

/**
 * One row of the detail's list, drawn by the type of its model [item] with the order detail's
 * pieces of DeliveryScreens, as the first commit's row renderer (orderdetail/ContentItemRenderer)
 * draws them; the calendar reminder of the date rows opens the calendar's insert for the
 * order's delivery date ([data]). Rows that no piece draws (the status history, the passport
 * note, the banner, the service rating and returns) are left out.
 */
@Composable
private fun OrderDetailRow(item: Any, data: OrderDetailOneState, viewModel: OrderDetailViewModel) {
    val context = LocalContext.current
    val remind = {
        addToCalendar(context, data.toolbarTitle, data.deliveryDate)
        viewModel.onAction(AddToCalendar)
    }
    when (item) {
        is SpacerModel -> Spacer(Modifier.height(item.height.dp))
        is DividerModel -> Divider(Modifier.padding(horizontal = 18.dp))
        // The rows builder puts the separator where the order may be cancelled: its cancel button.
        is SeparatorModel -> DeliveryScreens.CancelButton { viewModel.onAction(CancelChange) }
        is TitleModel -> DeliveryScreens.LabelRow(item)
        is TitleWithChildModel -> DeliveryScreens.TitledClickableRow(item) {
            viewModel.onAction(LoadOrder(it.childOrderInfo.orderId.toString(), null, false))
        }
        is AlertModel -> DeliveryScreens.AlarmIconRow(Modifier.padding(horizontal = 18.dp), AnnotatedString(item.text)) {}
        is OrderNameEditModel -> DeliveryScreens.OrderNameEditor(item) { viewModel.onAction(RenameOrder(it)) }
        // Of these cards only the delivery time's may change (canChange): its change picks an interval.
        is InfoWithTitleModel -> DeliveryScreens.DeliveryInfoCard(item, { viewModel.onAction(RequestChange) }, remind)
        is DeliveryDateModel -> DeliveryScreens.deliveryDetails(item, { viewModel.onAction(ChangeOrderClick) }, remind)
        is InfoModelWithButton -> DeliveryScreens.ShareTrackCard(
            item, { viewModel.onAction(ShareTrack) }, { viewModel.onAction(CopyTrack) }
        )
        is CourierInfoModel -> DeliveryScreens.CourierCard(item, { viewModel.onAction(TrackClick) }) {
            viewModel.onAction(CallCourier(item.phone))
        }
        is DepartmentInfoModel -> DeliveryScreens.locationsTab(Modifier.padding(horizontal = 18.dp), item) {
            viewModel.onAction(ShowRoute)
        }
        is PinCodeModel -> DeliveryScreens.PinCode(item.pinCode)
        // The stars save the rating; above three the user may tip the courier too.
        is CourierRatingModel -> CourierRatingSection(
            item,
            onTipsClick = {
                viewModel.onAction(RateOrder(it))
                viewModel.onAction(OpenTips)
            },
            onWithoutTipsClick = { viewModel.onAction(RateOrder(it)) }
        )
        is OrderPriceModel -> DeliveryScreens.PaymentBlock(item) { viewModel.onAction(PayOrder) }
        // A returnable order's return: make one, or open the list of those made.
        is ReturnStatusModel -> showReturnOrders(item, { viewModel.onAction(ReturnCard) }) { viewModel.onAction(CloseScreen) }
    }
}
