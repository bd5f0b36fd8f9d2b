/*
 * Acts as the map fragment's callbacks, one function object per kind. Kind 0 renders a new state
 * onto the views and the map. Kind 1 reacts to one-off tracking events: it navigates, draws a
 * route, shows dialogs or hands a source back to the fragment. The remaining kinds forward a
 * picked date or a boolean to the view model. The date-list dialog reuses this class with kind 2,
 * so the chosen date travels the same event path as other inputs.
 */
package zenmeVel

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.map.MapHelper.addPlacemark
import app.map.MapHelper.showRoute
import app.ui2.hideView
import app.ui2.navigateSafely as navigateSafe
import app.ui2.setVisibleIf
import app.ui2.showView
import courier.tracking.BooleanParam
import courier.tracking.CourierSourceParam
import courier.tracking.ZenmeVelState
import courier.tracking.DateChange
import courier.tracking.RouteUpdate
import courier.tracking.TrackingParam
import courier.tracking.TrackingSourceParam
import courier.tracking.TrackingTextParam
import courier.tracking.navigation.CallSource
import courier.tracking.navigation.ListSource
import courier.tracking.navigation.PaymentSource
import java.util.Date
import orderdetail.PaymentDialogAction as ActionZenmeVelMapFragmentToPaymentDialog
import ru.lanlalix.features.zenmeVel.ZenmeVelMapFragment
import ru.lanlalix.recipient.R
import java.text.SimpleDateFormat
import java.util.Locale

class ZenmeVelMapFragmentLambda(
    private val fragment: ZenmeVelMapFragment,
    private val kind: Int
) : (Any?) -> Unit {

    // 0: render state, 1: handle a one-off event, 2: picked date, otherwise: boolean toggle
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val zenmeVelState = value as ZenmeVelState
                val courierInfo = zenmeVelState.courierInfo
                // A null courier info leaves the name view as it was. This code only ever shows
                // the view and never hides it.
                if (courierInfo != null) {
                    fragment.binding.courierName.text = courierInfo.name
                    showView(fragment.binding.courierName)
                }
                val showPaymentButton = zenmeVelState.showPaymentButton
                setVisibleIf(fragment.binding.btnOrderPay, showPaymentButton)
                val courier = zenmeVelState.courier
                if (courier != null) {
                    // Each placemark is created once and afterwards moved with setGeometry, so
                    // repeated states never add duplicate markers. The fragment keeps the
                    // reference between calls.
                    val placemarkMapObject = fragment.courierPlacemark
                    if (placemarkMapObject == null) {
                        fragment.courierPlacemark = addPlacemark(
                            fragment.getYandexMap(),
                            courier,
                            fragment.courierIcon
                        )
                    } else {
                        placemarkMapObject.setGeometry(courier)
                    }
                }
                val orderTo = zenmeVelState.destination
                if (orderTo != null) {
                    val placemarkMapObject = fragment.orderPlacemark
                    if (placemarkMapObject == null) {
                        fragment.orderPlacemark = addPlacemark(
                            fragment.getYandexMap(),
                            orderTo,
                            fragment.orderIcon
                        )
                    } else {
                        placemarkMapObject.setGeometry(orderTo)
                    }
                }
                val showCallBanner = zenmeVelState.showCallBanner
                val callBanner = fragment.binding.courierCallBanner
                // The show animation runs only when the banner's visibility is 8, so a banner in
                // any other visibility state is not re-animated on each new state. The hide branch
                // additionally requires the fragment to be visible.
                if (showCallBanner && callBanner.visibility == 8) {
                    showView(callBanner)
                    callBanner.animation = fragment.showBannerAnimation.value
                    fragment.showBannerAnimation.value.start()
                } else if (!showCallBanner && fragment.isVisible) {
                    callBanner.animation = fragment.hideBannerAnimation.value
                    fragment.hideBannerAnimation.value.start()
                    hideView(callBanner)
                }
            }
            1 -> {
                val trackingParam = value as TrackingParam
                // Events are matched by type. A RouteUpdate must carry a non-null origin, or the
                // !! throws. List sources show their dates as day.month.year in the default
                // locale, and tapping an entry passes the Date at that index. The text dialog
                // cannot be cancelled, and its OK button both dismisses it and leaves the screen
                // through navigateUp.
                when (trackingParam) {
                    is RouteUpdate -> showRoute(fragment.getYandexMap(), trackingParam.origin!!, trackingParam.destination)
                    is TrackingSourceParam -> when (val source = trackingParam.source) {
                        is PaymentSource -> navigateSafe(
                            fragment.findNavController(),
                            ActionZenmeVelMapFragmentToPaymentDialog(source.dialogData)
                        )
                        is CallSource -> navigateSafe(
                            fragment.findNavController(),
                            ActionZenmeVelMapFragmentToCourierCallNestedGraph(
                                source.orderId,
                                source.availableOperations,
                                source.courierInfo,
                                source.address
                            )
                        )
                        is ListSource -> AlertDialog.Builder(fragment.requireContext())
                            .setItems(source.dates.map { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it) }.toTypedArray()) { _, i ->
                                ZenmeVelMapFragmentLambda(fragment, 2)(source.dates[i])
                            }
                            .show()
                    }
                    is TrackingTextParam -> AlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.default_error_title)
                        .setMessage(trackingParam.value)
                        .setPositiveButton(R.string.btn_ok) { dialog, _ -> dialog.dismiss(); fragment.findNavController().navigateUp() }
                        .setCancelable(false)
                        .create()
                        .show()
                    is CourierSourceParam -> fragment.onCourierSource(trackingParam.source)
                }
            }
            // Kind 2 wraps the value as a DateChange and every other remaining kind as a
            // BooleanParam. Either cast throws ClassCastException if the value has another type.
            2 -> fragment.viewModel.onEvent(DateChange(value as Date))
            else -> fragment.viewModel.onEvent(BooleanParam(value as Boolean))
        }
    }
}
