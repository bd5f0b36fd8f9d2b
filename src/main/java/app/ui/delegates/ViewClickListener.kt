/*
 * One click listener class shared by many views. Its kind picks the action, while first and second
 * carry the objects that action needs and are cast in each branch to the types that kind expects.
 * Most kinds forward the click to an adapter callback, a view holder or fragment handler, or a
 * presenter. Kind 13 tracks a call reason and then navigates, kind 26 resets a search toolbar, and
 * every unlisted kind is a 500 ms click throttle. A first or second that does not match its kind
 * throws ClassCastException only when the view is clicked.
 */
package app.ui.delegates

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.datepicker.q_2
import kotlin.jvm.internal.Ref
import actions.ActionClickHandler
import adapters.ClickableItemAdapter
import adapters.ListEntry
import app.returnorder2.ReturnOrderBottomAdapter
import app.returnorder2.ReturnOrderUiModel
import app.zalbevex.ZalbeVexViewModel
import zalbevex.NavigateEvent
import app.support.SupportContact
import courierstate.CallRequested
import destinations.AddressDestination
import destinations.CallCourierDestination
import destinations.CancelDestination
import destinations.DateDestination
import destinations.MapDestination
import entries.ActionEntry
import app.ui.model.FieldInfoItem
import handlers.ItemClickHandler
import helpers.Helpers
import lazyvalues.LazyHolder
import reasons.AdditionalAddressReason
import reasons.AddressReason
import reasons.CallCourierReason
import reasons.CallReason
import reasons.CancelReason
import reasons.DateReason
import reasons.MapReason
import ru.velrovio.edit_card.editcard.b_2
import ru.velrovio.sdk.databinding.FragmentPaymentCardBottomBinding
import ru.velrovio.sdk.helpers.SbpHelper
import ru.velrovio.sdk.helpers.PayType
import ru.velrovio.sdk.ui.activities.tips.adapters.ComponentsAdapter
import ru.velrovio.sdk.ui.activities.tips.adapters.PresetsAdapter
import ru.velrovio.sdk.ui.activities.tips.adapters.PresetsValueAdapter
import ru.velrovio.sdk.ui.activities.tips.adapters.SbpBankListAdapter
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentCardBottomFragment
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentFailureFragment
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentSbpFragment
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentSuccessFragment
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.courierCall.presentation.ZalbeVexBottomDialog
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import ru.lanlalix.ui.components.CourierCallSurveyView
import ru.lanlalix.ui.components.DpdSearchToolbar
import sheets.ClosableSheet
import sheets.PickerSheet
import app.support2.SupportContactAdapter
import tileitems.TileItem
import tiles.TileAdapter
import tiles.TileItemAdapter
import widgets.ClearIconView
import yads.as2
import yads.bt0
import yads.cm4
import yads.kh0
import yads.nh0
import yads.tt_2
import yads.ua_2
import yads.v0_2

class ViewClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            // Kinds 0 and 4 both call the delegate's callback, one with a FieldInfoItem and the
            // other with a DepartmentModel.
            0 -> (first as FieldInfoDepartmentDelegate).callback.invoke(second as FieldInfoItem)
            1 -> {
                val deleteIcon = first as ClearIconView
                val presenter = second as b_2
                // Acts only in icon state 2, which it resets to 0 with the drawable removed. The
                // presenter's flag then picks which presenter calls follow, and any other icon
                // state ignores the click.
                if (deleteIcon.iconState == 2) {
                    deleteIcon.iconState = 0
                    deleteIcon.setImageDrawable(null)
                    if (!presenter.B) {
                        presenter.t()
                        presenter.j()
                        presenter.y()
                    } else {
                        presenter.x(presenter.U)
                    }
                }
            }
            2 -> {
                val sheet: ClosableSheet = first as PickerSheet
                (second as q_2).onClick(view)
                sheet.close(1)
            }
            3 -> (first as SupportContactAdapter).callbacks.invoke(second as SupportContact)
            4 -> (first as FieldInfoDepartmentDelegate).callback.invoke(second as DepartmentModel)
            // onActionClick is cast to ItemClickHandler here but to ActionClickHandler in kind 24,
            // so the adapter must hold the type that the kind expects.
            5 -> ((first as ClickableItemAdapter).onActionClick as ItemClickHandler).invoke(second as ListEntry)
            6 -> {
                val callback = first as TileAdapter
                callback.onTileAction.invoke(second as TileAction)
            }
            7 -> ((first as ClickableItemAdapter).onItemClick as ItemClickHandler).invoke(second as AddressModel)
            8 -> bt0.a(first as as2, second as tt_2, view)
            9 -> cm4.a(first as cm4, second as CheckBox, view)
            10 -> ua_2.a(first as ua_2, second as kh0, view)
            11 -> v0_2.a(first as v0_2, second as nh0, view)
            // Only the model's itemId reaches the handler, not the model itself.
            12 -> (first as ReturnOrderBottomAdapter).clickHandler.invoke((second as ReturnOrderUiModel).itemId)
            13 -> {
                val dialog = first as ZalbeVexBottomDialog
                val reason = second as CallReason
                val viewModel = (dialog.viewModelLazy as LazyHolder<*>).value as ZalbeVexViewModel
                val data = viewModel.data
                val tracker = viewModel.analytics.tracker

                // Each reason maps to a fixed analytics name. For example, AdditionalAddressReason
                // is tracked as "additionaladdress" under the key Reason in the event
                // callreason_tap. Any other reason throws before anything is tracked.
                val analyticsEvent: String = when (reason) {
                    CallCourierReason -> "call"
                    CancelReason -> "cancel"
                    AddressReason -> "address"
                    DateReason -> "date"
                    MapReason -> "map"
                    AdditionalAddressReason -> "additionaladdress"
                    else -> throw NoWhenBranchMatchedException()
                }
                tracker.trackEvent("callreason_tap", Helpers.paramsOf("Reason", analyticsEvent))

                // Tracking always runs before navigation. AddressReason and
                // AdditionalAddressReason lead to the same destination, built from the order id,
                // operations and address.
                when (reason) {
                    CallCourierReason -> {
                        // Reports the call request before navigating. The cast requires
                        // courierInfo to be a Courier, whose phone is passed to the call
                        // destination.
                        viewModel.courierCallEvents.events.onNext(CallRequested(true))
                        val phone = (data.courierInfo as CourierInfo.Courier).phone
                        viewModel.sendEvent(NavigateEvent(CallCourierDestination(phone)))
                    }
                    AddressReason, AdditionalAddressReason -> {
                        val order = AddressDestination(data.orderId, data.operations, data.address)
                        viewModel.sendEvent(NavigateEvent(order))
                    }
                    MapReason -> viewModel.sendEvent(NavigateEvent(MapDestination))
                    DateReason -> viewModel.sendEvent(NavigateEvent(DateDestination))
                    CancelReason -> viewModel.sendEvent(NavigateEvent(CancelDestination))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kinds 14 to 21 hand the click to static handlers on payment and tips adapters and
            // fragments. Kind 17 takes the adapter first and the holder second, the reverse of
            // kinds 14 to 16.
            14 -> ComponentsAdapter.ViewHolder.a(first as ComponentsAdapter.ViewHolder, second as ComponentsAdapter, view)
            15 -> PresetsAdapter.ViewHolder.a(first as PresetsAdapter.ViewHolder, second as PresetsAdapter, view)
            16 -> PresetsValueAdapter.ViewHolder.a(
                first as PresetsValueAdapter.ViewHolder,
                second as PresetsValueAdapter,
                view,
            )
            17 -> SbpBankListAdapter.ViewHolder.a(first as SbpBankListAdapter, second as SbpBankListAdapter.ViewHolder, view)
            18 ->
                PaymentCardBottomFragment.p(
                    first as FragmentPaymentCardBottomBinding,
                    (second as PaymentCardBottomFragment),
                    view,
                )
            19 -> PaymentFailureFragment.r(first as PaymentFailureFragment, second as PayType, view)
            20 -> PaymentSbpFragment.q(first as PaymentSbpFragment, second as SbpHelper.SbpBank, view)
            21 -> PaymentSuccessFragment.r(first as PaymentSuccessFragment, second as PayType, view)
            // Here the function receives the edit text passed as second, not the clicked view.
            22 -> (first as Function1<Any?, Any?>).invoke(second as AppCompatEditText)
            // Only the tile item's payload reaches the handler.
            23 -> ((first as TileItemAdapter).onItemClick as ItemClickHandler).invoke((second as TileItem).payload)
            24 -> ((first as ClickableItemAdapter).onActionClick as ActionClickHandler).invoke(second as ActionEntry)
            25 -> CourierCallSurveyView.handleClick(first as Function1<Any?, Any?>, second as CourierCallSurveyView, view)
            26 -> {
                val toolbar = first as DpdSearchToolbar
                val callback = second as Function1<Any?, Any?>
                // Resets the toolbar and empties and unfocuses the search input before the
                // callback gets the clicked view.
                toolbar.updateState(false, false, true)
                val searchInput = toolbar.binding.searchInput
                searchInput.setText("")
                searchInput.clearFocus()
                callback.invoke(view)
            }
            else -> {
                // For example, a click at 1300 ms after one at 700 ms passes, since 600 > 500, and
                // becomes the new reference. One at 1000 ms would be dropped, as would one exactly
                // 500 ms later. Listeners given the same LongRef share one throttle.
                val lastClick = first as Ref.LongRef
                val callback = second as Function1<Any?, Any?>
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores clicks that come within 500 ms of the previous one.
                if (currentTimeMillis - lastClick.element > 500) {
                    lastClick.element = currentTimeMillis
                    callback.invoke(view)
                }
            }
        }
    }
}
