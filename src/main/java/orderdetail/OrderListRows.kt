package orderdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.consignee.AddressModelWithArrow
import app.delivery.ui.DeliveryScreens
import app.model.alert.AlarmNotice
import app.model.alert.AlertModel
import app.model.alert.DepartmentInfoModel
import app.model.alert.PassportModel
import app.model.alert.PinCodeModel
import app.order.change.ActionOption
import app.order.change.ConsigneeContactAction
import app.order.change.ConsigneeNameAction
import app.order.change.ConsigneePhoneAction
import app.order.change.OrderChangeAction
import app.ui.model.BulletModel
import app.ui.model.MoreInfo
import app.ui.model.TitleModel
import app.ui.model.TitleWithChildModel
import theme.LocalAppColors
import theme.LocalAppTypography

/*
 * The rows of the order data screen's list (OrderListContent), one per model type, drawn with the
 * order detail's pieces in DeliveryScreens as the first screen draws the same models.
 */

/** A point of the order's status history: its status, then when and where. */
@Composable
fun DiscreteWarning(model: BulletModel) {
    Column(Modifier.padding(horizontal = 18.dp, vertical = 9.dp)) {
        Text(model.title, color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.regularText)
        Text(
            listOf(model.date, model.time, model.pointCity).filter { it.isNotBlank() }.joinToString(" "),
            color = LocalAppColors.current.secondaryTextColor,
            style = LocalAppTypography.current.regularText
        )
    }
}

/** The PIN code that the consignee gives to receive the order. */
@Composable
fun PinCodeContent(model: PinCodeModel, onClick: (OrderChangeAction) -> Unit) {
    DeliveryScreens.PinCode(model.pinCode)
}

/** A warning about the order (its text beside the alarm icon). */
@Composable
fun AlertContent(model: AlertModel) {
    DeliveryScreens.AlarmIconRow(Modifier.padding(horizontal = 18.dp), AnnotatedString(model.text)) {}
}

/** The note that the order is handed over on a passport, drawn as a warning. */
@Composable
fun PassportContent(model: PassportModel, onClick: (OrderChangeAction) -> Unit) {
    DeliveryScreens.AlarmIconRow(Modifier.padding(horizontal = 18.dp), AnnotatedString(model.text)) {}
}

/** The pickup point's message. */
@Composable
fun DepartmentInfoContent(model: DepartmentInfoModel) {
    DeliveryScreens.locationsTab(Modifier.padding(horizontal = 18.dp), model) {}
}

/** The order's details card (delivery to the door, contents). */
@Composable
fun MoreInfoContent(model: MoreInfo, onClick: (OrderChangeAction) -> Unit) {
    DeliveryScreens.OrderDetailsCard(model = model)
}

/**
 * The sender's or the consignee's card. The address opens its change (optionE) when the order
 * allows one; the consignee's name, contact and phone are changed in place, and without the signed
 * agreement the edit opens the agreement dialog (optionJ). The map is optionD. The card shows the
 * name of a row that is not a company's only as its contact person, so a row without one (the
 * sender's) shows its name there.
 */
@Composable
fun AddressContentPlain(model: AddressModelWithArrow, onClick: (OrderChangeAction) -> Unit) {
    val shown = if (model.isB2B || model.consigneeContact != null) model else with(model) {
        AddressModelWithArrow(
            title, latLon, value, withArrow, name, name, canChangeConsignee, canChangeConsigneeContact,
            canChange, agreementSigned, consigneePhone, isB2B
        )
    }
    DeliveryScreens.ConsigneeCard(
        shown,
        { onClick(ActionOption.optionE) },
        { onClick(ConsigneeNameAction(it)) },
        { onClick(ConsigneeContactAction(it)) },
        { onClick(ActionOption.optionD) },
        { onClick(ActionOption.optionJ) },
    ) { onClick(ConsigneePhoneAction(it)) }
}

/** A section's title. */
@Composable
fun TitleContent(model: TitleModel) {
    DeliveryScreens.LabelRow(model = model)
}

/** A title with its value under it. */
@Composable
fun TitleWithChildContent(model: TitleWithChildModel) {
    DeliveryScreens.TitledClickableRow(model = model) {}
}

/** A notice about the order. */
@Composable
fun AlarmContent(model: AlarmNotice, onClick: (OrderChangeAction) -> Unit) {
    DeliveryScreens.AlarmNotice(model)
}
