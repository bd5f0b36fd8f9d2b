package orderdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentManager
import app.model.alert.PassportModel
import app.delivery.ui.CourierInfoContent
import app.model.alert.AlarmNotice
import app.model.alert.AlertModel
import app.model.alert.DepartmentInfoModel
import app.model.alert.InfoBlockModel
import app.model.alert.PinCodeModel
import orderdetail.OrderAction
import app.consignee.AddressModelWithArrow
import app.ui.model.BulletModel
import app.ui.model.MoreInfo
import app.ui.model.ParcelsModel
import app.ui.model.TitleModel
import app.ui.model.TitleWithChildModel
import orderdetailtwo.OrderDetailTwoHeader
import app.order.change.OrderDetailTwoState

/**
 * Builds the lazy list: one header item, then one item per entry, keyed by id. Lazy lists reject
 * duplicate keys, so ids must be unique.
 */
fun OrderItemsContent(
    state: State<OrderItemsState>,
    onClick: (OrderAction) -> Unit,
    fragmentManager: FragmentManager
): LazyListScope.() -> Unit = {
    item {
        // The header is added even when items is empty.
        OrderItemsHeader()
    }
    val list = state.value.items
    items(list, key = { it.id }) { item ->
        OrderItemContent(item = item, onClick = onClick, state = state, fragmentManager = fragmentManager)
    }
}

/**
 * Reads state.value once per build and adds one item per model in uiList order after the header.
 * Items have no keys, so they are tracked by position. A model of a type not matched below adds no
 * item.
 */
fun OrderListContent(
    state: State<OrderDetailTwoState>,
    onClick: (OrderAction) -> Unit,
    fragmentManager: FragmentManager
): LazyListScope.() -> Unit = {
    item {
        OrderDetailTwoHeader()
    }
    state.value.uiList.forEach { model ->
        when (model) {
            is BulletModel -> {
                item {
                    DiscreteWarning(model = model)
                }
            }

            is PinCodeModel -> {
                item {
                    PinCodeContent(
                        model = model,
                        onClick = onClick,
                    )
                }
            }

            is AlertModel -> {
                item {
                    AlertContent(
                        model = model,
                    )
                }
            }

            is PassportModel -> {
                item {
                    PassportContent(
                        model = model,
                        onClick = onClick,
                    )
                }
            }

            is DepartmentInfoModel -> {
                item {
                    DepartmentInfoContent(
                        model = model,
                    )
                }
            }

            is MoreInfo -> {
                item {
                    MoreInfoContent(
                        model = model,
                        onClick = onClick,
                    )
                }
            }

            is AddressModelWithArrow -> {
                item {
                    AddressContentPlain(model)
                }
            }

            is TitleModel -> {
                item {
                    TitleContent(model = model)
                }
            }

            is TitleWithChildModel -> {
                item {
                    TitleWithChildContent(model = model)
                }
            }

            is ParcelsModel -> {
                // The model's own fields are unused; the item reads the whole state and the
                // fragment manager instead.
                item {
                    CourierInfoContent(fragmentManager = fragmentManager, state = state)
                }
            }

            is AlarmNotice -> {
                item {
                    AlarmContent(model = model, onClick = onClick)
                }
            }

            is InfoBlockModel -> {
                item {
                    InfoBlockContent(model = model)
                }
            }
        }
    }
}
