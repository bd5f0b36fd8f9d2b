package orderdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentManager
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.delivery.ui.DeliveryScreens
import app.model.alert.AlarmNotice
import app.model.alert.AlertModel
import app.model.alert.DepartmentInfoModel
import app.model.alert.PinCodeModel
import app.order.change.OrderChangeAction as OrderAction
import app.order.change.ActionOption
import app.order.change.ConsigneeContactAction
import app.order.change.ConsigneeNameAction
import app.order.change.ConsigneePhoneAction
import app.consignee.AddressModelWithArrow
import app.ui.model.MoreInfo
import app.ui.model.ParcelsModel
import app.ui.model.TitleModel
import app.ui.model.TitleWithChildModel
import orderdetailtwo.OrderDetailTwoHeader
import app.order.change.OrderDetailTwoState

/**
 * Reads state.value once per build and adds one item per model in uiList order after the header.
 * Items have no keys, so they are tracked by position. A model of a type not matched below adds no
 * item. The rows are drawn with the order detail's pieces of DeliveryScreens; rows that no piece
 * draws (the status history, the passport note, the info block) are left out.
 */
fun LazyListScope.OrderListContent(
    state: State<OrderDetailTwoState>,
    onClick: (OrderAction) -> Unit,
    fragmentManager: FragmentManager?
) {
    item {
        OrderDetailTwoHeader()
    }
    state.value.uiList.forEach { model ->
        when (model) {
            is PinCodeModel -> {
                item {
                    DeliveryScreens.PinCode(
                        model.pinCode,
                    )
                }
            }

            is AlertModel -> {
                item {
                    DeliveryScreens.AlarmIconRow(
                        Modifier.padding(horizontal = 18.dp), AnnotatedString(model.text),
                    ) {}
                }
            }

            is DepartmentInfoModel -> {
                item {
                    DeliveryScreens.locationsTab(
                        Modifier.padding(horizontal = 18.dp), model,
                    ) {}
                }
            }

            is MoreInfo -> {
                item {
                    DeliveryScreens.OrderDetailsCard(
                        model = model,
                    )
                }
            }

            is AddressModelWithArrow -> {
                item {
                    // The address opens its change when the order allows one, else the map; the
                    // consignee's name, contact and phone are changed in place.
                    DeliveryScreens.ConsigneeCard(
                        model,
                        { onClick(ActionOption.ChangeOrder) },
                        { onClick(ConsigneeNameAction(it)) },
                        { onClick(ConsigneeContactAction(it)) },
                        { onClick(ActionOption.OpenOperations) },
                        { onClick(ActionOption.ShowHistory) },
                    ) { onClick(ConsigneePhoneAction(it)) }
                }
            }

            is TitleModel -> {
                item {
                    DeliveryScreens.LabelRow(model = model)
                }
            }

            is TitleWithChildModel -> {
                item {
                    DeliveryScreens.TitledClickableRow(model = model) {}
                }
            }

            is ParcelsModel -> {
                item {
                    DeliveryScreens.PlacesAndWeight(model)
                }
            }

            is AlarmNotice -> {
                item {
                    DeliveryScreens.AlarmNotice(model)
                }
            }
        }
    }
}
