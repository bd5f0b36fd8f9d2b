/*
 * Builds the rows of a lazy order-detail list: a fixed header row first, then one row per entry of
 * the state's uiList, in list order. Each entry is matched by its runtime type to a composable
 * that draws it. Only the interactive kinds receive onClick, which carries an OrderAction back to
 * the caller. Entries whose type matches none of the branches add no row.
 */
package orderdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentManager
import app.model.alert.PassportModel
import app.delivery.ui.DeliveryScreens
import app.model.alert.AlarmNotice
import app.model.alert.AlertModel
import app.model.alert.DepartmentInfoModel
import app.model.alert.PinCodeModel
import app.order.change.OrderChangeAction as OrderAction
import app.consignee.AddressModelWithArrow
import app.ui.model.BulletModel
import app.ui.model.MoreInfo
import app.ui.model.ParcelsModel
import app.ui.model.TitleModel
import app.ui.model.TitleWithChildModel
import orderdetailtwo.OrderDetailTwoHeader
import app.order.change.OrderDetailTwoState

/**
 * Reads state.value while the list is being built, so the rows reflect uiList at that moment.
 * Items are added without keys, so rows are identified by their position.
 */
fun LazyListScope.OrderListContent(
    state: State<OrderDetailTwoState>,
    onClick: (OrderAction) -> Unit,
    fragmentManager: FragmentManager?
) {
    item {
        OrderDetailTwoHeader()
    }
    // The when checks types from top to bottom and the first match wins, so a model that fits two
    // of these types gets the earlier branch's row.
    state.value.uiList.forEach { model ->
        when (model) {
            is BulletModel -> {
                item {
                    DiscreteWarning(model = model)
                }
            }

            is PinCodeModel -> {
                item {
                    // PinCodeModel is one of five kinds, with the passport, more-info, address and
                    // alarm rows, that can send actions through onClick; the other kinds only
                    // display their model.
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
                    AddressContentPlain(model, onClick)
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
                // The parcels' count and weight.
                item {
                    DeliveryScreens.PlacesAndWeight(model)
                }
            }

            is AlarmNotice -> {
                item {
                    AlarmContent(model = model, onClick = onClick)
                }
            }
        }
    }
}
