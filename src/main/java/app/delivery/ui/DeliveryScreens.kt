/*
 * Compose building blocks for a delivery order screen, gathered in one object whose composables
 * each take a model plus callback lambdas and hand every tap back to the caller. The only state
 * kept here is local UI state, such as edit flags, typed text, expand toggles and the mobile/city
 * phone choice, held with remember at each call site. ConsigneeCard nests PhoneFields and gives it
 * the edit flag, the selected card and a save callback. Its name, contact and phone editors open
 * only when agreementSigned is true and otherwise call onSignAgreement. Many rows use clickable
 * with indication set to null and a remembered MutableInteractionSource, so a tap runs its handler
 * without a ripple. Colours and text styles come from several theme entry points (AppTheme and its
 * aliases, LocalAppColors, AppTypography.LocalColors, AppColors.current, themeColors()), so a
 * restyle has to touch each of them.
 */
package app.delivery.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.consignee.AddressModelWithArrow
import app.consignee.ConsigneePhone
import app.courier.CourierInfoModel
import app.model.alert.AlarmNotice
import app.model.alert.DepartmentInfoModel
import app.model.alert.OrderNameEditModel
import app.model.alert.OrderPriceModel
import app.phone.ui.CommonComponents
import app.phone.ui.CommonComponents.drawStyledTextField as SmallTextField
import app.phone.ui.CommonComponents.withRippleClick
import app.ui.AppTypography
import app.ui.model.DeliveryDateModel
import app.ui.model.InfoModelWithButton
import app.ui.model.InfoWithTitleModel
import app.ui.model.MoreInfo
import app.ui.model.ParcelsModel
import app.ui.model.TitleModel
import app.ui.model.TitleWithChildModel
import components.PhoneTextField as PhoneInput
import components.clickableNoRipple as algorithmicPaddingModifier
import components.clickableNoRipple as appClickable
import components.clickableNoRipple as noRippleClickable
import components.drawLabeledCard
import notification.ui.NotificationItemModel as NotificationItem
import payment.PaymentStatus
import ru.lanlalix.recipient.R
import theme.AppColors
import theme.AppTheme
import theme.AppTheme as DesignTheme
import theme.AppTheme as DpdTheme
import theme.AppTheme.appColors
import theme.AppTheme.typography as appTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.themeColors
import theme.themeTypography

/**
 * The object holds no fields, so all state lives in the remember slots of each composable where it
 * is called; call its members as DeliveryScreens.Name or by import.
 */
@Suppress("LongMethod")
object DeliveryScreens {

    /**
     * Stacks up to five sections: title, B2B name editor, contact editor, phone block and address
     * row. A section whose data is null or blank is skipped, together with its top spacer.
     * Example: if isB2B is false, only the title, phone and address sections can appear. Save
     * callbacks get the edited string, and changing the model afterwards is up to the caller.
     */
    @Suppress("LongMethod")
    @JvmStatic
    @Composable
    fun ConsigneeCard(
        model: AddressModelWithArrow,
        onEditClick: () -> Unit,
        onSaveConsigneeClick: (String) -> Unit,
        onSaveConsigneeContactClick: (String) -> Unit,
        onShowClick: () -> Unit,
        onSignAgreement: () -> Unit,
        onPhoneChange: (String) -> Unit = {}
    ) {
        // Inside this block, bare names such as title, name, consigneeContact, value, canChange
        // and agreementSigned are read from the model, not from locals.
        with(model) {
            // Each section adds its own 9dp top spacer. A section that is left out therefore
            // leaves no gap behind.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = DpdTheme.colors.surface)
            ) {

                // 0. Заголовок
                if (!title.isBlank()) {
                    // The spacer sits inside the if, so a blank title removes both the text and
                    // its top gap.
                    Spacer(modifier = Modifier.height(9.dp))
                    // The 54dp start inset lines the title up with the text after the row icons:
                    // 15dp + 22dp + 17dp in the name and contact rows, and 18dp + 18dp + 18dp in
                    // the address row.
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 54.dp),
                        color = DpdTheme.colors.onSurfaceVariant,
                        style = DpdTheme.typography.body
                    )
                }

                // 1. B2B: Наименование получателя
                if (isB2B && name != null && !name.isBlank()) {
                    // This gap is added only when the name row itself is shown.
                    Spacer(Modifier.height(9.dp))

                    // This remember is called inside the if. Its slot lives only while the name is
                    // shown, so if the name turns blank and then comes back, the flag starts again
                    // at false.
                    var isExpandedConsignee by remember { mutableStateOf(false) }
                    // Seeded once from name with no key. Later changes to model.name do not reach
                    // this text until the slot is recreated. View mode shows name, not this value,
                    // so a saved edit appears only once the caller updates the model.
                    var consigneeValue by remember { mutableStateOf(name) }

                    // Icon, then either the editor with its check button or the text with an
                    // optional edit button. The 54dp alignment depends on the icon keeping 15 + 22
                    // + 17 dp.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Start padding 15dp, size 22dp and end padding 17dp add up to the 54dp
                        // inset that the title uses.
                        Icon(
                            painter = painterResource(R.drawable.ic_contact),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 15.dp)
                                .padding(end = 17.dp)
                                .size(22.dp),
                            tint = DpdTheme.colors.onAccent
                        )

                        // The flag decides the whole row. While editing, the plain text and the
                        // edit button are not composed.
                        if (isExpandedConsignee) {
                            // Редактирование
                            val focusManager = LocalFocusManager.current
                            // The field is controlled. It shows consigneeValue, and each keystroke
                            // writes back through onValueChange, so the text survives
                            // recompositions while this slot lives. Done clears focus before
                            // collapsing, so the keyboard closes before the field leaves the tree.
                            CommonComponents.drawStyledTextField(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f),
                                label = consigneeValue,
                                placeholder = "Введите наименование получателя",
                                labelStyle = DpdTheme.typography.body,
                                style = DpdTheme.typography.body,
                                onValueChange = { consigneeValue = it },
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Words,
                                    keyboardType = KeyboardType.Text
                                ),
                                keyboardActions = KeyboardActions(onDone = {
                                    focusManager.clearFocus()
                                    isExpandedConsignee = false
                                    onSaveConsigneeClick(consigneeValue)
                                }),
                                cursorColor = DpdTheme.colors.primary,
                                borderColor = DpdTheme.colors.border
                            )
                            // The check button collapses the editor and saves through
                            // onSaveConsigneeClick, like the keyboard Done action. The typed
                            // text stays in consigneeValue and reappears the next time the editor
                            // opens.
                            IconButton(
                                onClick = {
                                    focusManager.clearFocus()
                                    isExpandedConsignee = false
                                    onSaveConsigneeClick(consigneeValue)
                                },
                                modifier = Modifier
                                    .padding(horizontal = 18.dp)
                                    .size(18.dp),
                                content = {
                                    Icon(
                                        imageVector = Icons.Filled.Check,
                                        contentDescription = null
                                    )
                                }
                            )
                        } else {
                            // Просмотр
                            Text(
                                text = name,
                                modifier = Modifier.weight(1f),
                                color = DpdTheme.colors.onSurface,
                                style = DpdTheme.typography.body
                            )

                            // Keeps a 9dp gap between the name and the edit button. It stays even
                            // when the button is hidden.
                            Spacer(Modifier.width(9.dp))

                            // Кнопка редактирования
                            if (canChangeConsignee) {
                                // The button appears only when canChangeConsignee is true. On tap,
                                // a signed agreement opens the editor. Otherwise only
                                // onSignAgreement runs and the row stays in view mode, so the user
                                // must tap again once the caller reports the agreement as signed.
                                IconButton(
                                    onClick = {
                                        if (agreementSigned) isExpandedConsignee = true else onSignAgreement()
                                    },
                                    modifier = Modifier
                                        .padding(horizontal = 18.dp)
                                        .size(18.dp),
                                    content = {
                                        Icon(
                                            imageVector = Icons.Filled.Edit,
                                            contentDescription = null
                                        )
                                    }
                                )
                            }
                        }
                    }
                }

                // 2. ConsigneeContact (контактное лицо получателя)
                if (consigneeContact != null && !consigneeContact.isBlank()) {

                    // Gap above the contact row, added only when the contact is shown.
                    Spacer(modifier = Modifier.height(9.dp))

                    // Same rule as the name flag: the slot exists only while the contact is
                    // non-blank and resets to false if it drops out.
                    var isExpandedConsigneeContact by remember { mutableStateOf(false) }
                    // Seeded once from consigneeContact. Later model changes do not replace text
                    // that is already held here.
                    var consigneeContactValue by remember { mutableStateOf(consigneeContact) }

                    // Same layout as the name row. Keep both rows in step so their icons and text
                    // line up.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 15dp + 22dp + 17dp again, so the contact text starts at the same 54dp as
                        // the name text.
                        Icon(
                            painter = painterResource(R.drawable.ic_person),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 15.dp)
                                .padding(end = 17.dp)
                                .size(22.dp),
                            tint = DpdTheme.colors.onAccent
                        )

                        // While editing, the contact text and the edit button are not composed.
                        if (isExpandedConsigneeContact) {
                            // Редактирование
                            val focusManager = LocalFocusManager.current
                            // The field is controlled by consigneeContactValue. Done clears focus,
                            // collapses the row and passes the typed text to
                            // onSaveConsigneeContactClick.
                            CommonComponents.drawStyledTextField(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f),
                                label = consigneeContactValue,
                                placeholder = "Введите наименование получателя",
                                labelStyle = DpdTheme.typography.body,
                                style = DpdTheme.typography.body,
                                onValueChange = { consigneeContactValue = it },
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Words,
                                    keyboardType = KeyboardType.Text
                                ),
                                keyboardActions = KeyboardActions(onDone = {
                                    focusManager.clearFocus()
                                    isExpandedConsigneeContact = false
                                    onSaveConsigneeContactClick(consigneeContactValue)
                                }),
                                cursorColor = DpdTheme.colors.primary,
                                borderColor = DpdTheme.colors.border
                            )
                            // Collapses and saves through onSaveConsigneeContactClick, as Done on
                            // the keyboard does.
                            IconButton(
                                onClick = {
                                    focusManager.clearFocus()
                                    isExpandedConsigneeContact = false
                                    onSaveConsigneeContactClick(consigneeContactValue)
                                },
                                modifier = Modifier
                                    .padding(horizontal = 18.dp)
                                    .size(18.dp),
                                content = {
                                    Icon(
                                        imageVector = Icons.Filled.Check,
                                        contentDescription = null
                                    )
                                }
                            )
                        } else {
                            // Просмотр
                            Text(
                                text = consigneeContact,
                                modifier = Modifier.weight(1f),
                                color = DpdTheme.colors.onSurface,
                                style = DpdTheme.typography.body
                            )

                            // Keeps the gap before the edit button, whether or not the button is
                            // shown.
                            Spacer(Modifier.width(9.dp))

                            // Кнопка редактирования
                            if (canChangeConsigneeContact) {
                                // The button is shown when canChangeConsigneeContact is true. It
                                // opens the editor only after the agreement is signed and
                                // otherwise calls onSignAgreement.
                                IconButton(
                                    onClick = {
                                        if (agreementSigned) isExpandedConsigneeContact = true else onSignAgreement()
                                    },
                                    modifier = Modifier
                                        .padding(horizontal = 18.dp)
                                        .size(18.dp),
                                    content = {
                                        Icon(
                                            imageVector = Icons.Filled.Edit,
                                            contentDescription = null
                                        )
                                    }
                                )
                            }
                        }
                    }
                }

                // Телефон
                var isPhoneEditing by remember { mutableStateOf(false) }

                // Arguments are positional, so their order must match PhoneFields. A null
                // consigneePhone passes a null ConsigneePhone.
                PhoneFields(
                    Modifier
                        .padding(horizontal = 18.dp)
                        .padding(top = 9.dp),
                    consigneePhone?.let {
                        // A fresh ConsigneePhone is built from the model's phone's three fields on
                        // every recomposition.
                        ConsigneePhone(
                            consigneePhone = it.consigneePhone,
                            newConsigneePhone = it.newConsigneePhone,
                            canChangeConsigneeContactPhone = it.canChangeConsigneeContactPhone
                        )
                    },
                    isPhoneEditing,
                    // The mobile-number card starts selected, as PhoneFields' default has it.
                    remember { mutableStateOf(true) },
                    { phone ->
                        isPhoneEditing = false
                        // isPhoneEditing is set to false before the callback, so PhoneFields goes
                        // back to display mode on the next recomposition, whatever the caller does
                        // with the number. Any number shown there comes from the model's
                        // consigneePhone once the caller updates it.
                        onPhoneChange(phone)
                    },
                    { if (agreementSigned) isPhoneEditing = true else onSignAgreement() },
                    isB2B
                )

                // address
                if (value?.isBlank()?.not() == true) {
                    // The address row is composed only when value is neither null nor blank.
                    Row {
                        // 18dp padding on each side of an 18dp icon puts the address text at the
                        // 54dp inset as well.
                        Icon(
                            painter = painterResource(R.drawable.ic_address),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = 18.dp)
                                .padding(top = 9.dp)
                                .size(18.dp),
                            tint = DpdTheme.colors.onAccent
                        )

                        // The whole address column opens the editor or the address view
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { if (canChange) onEditClick() else onShowClick() }
                                )
                        ) {
                            // This top gap sits inside the clickable column, so it is part of the
                            // tap target.
                            Spacer(modifier = Modifier.height(9.dp))

                            // Bottom alignment keeps the trailing button on the last line of a
                            // wrapped address.
                            Row(verticalAlignment = Alignment.Bottom) {
                                // The row is composed only for a non-blank value, so this shows
                                // value unchanged. orEmpty covers only the nullable type.
                                Text(
                                    text = value.orEmpty().ifBlank { "" },
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(top = 2.dp),
                                    color = DpdTheme.colors.onSurface,
                                    style = DpdTheme.typography.body
                                )

                                // Кнопка редактирования
                                if (consigneeContact != null) {
                                    // Whether the trailing button shows depends on
                                    // consigneeContact being non-null, not on the address. With a
                                    // null contact, the whole column still responds to taps. The
                                    // button and the column call the same callback, picked by
                                    // canChange.
                                    IconButton(
                                        onClick = if (canChange) onEditClick else onShowClick,
                                        modifier = Modifier
                                            .padding(horizontal = 18.dp)
                                            .size(18.dp),
                                        content = {
                                            Icon(
                                                imageVector = if (canChange) {
                                                    // The pencil icon means the address can be edited,
                                                    // and the tap goes to onEditClick.
                                                    Icons.Filled.Edit
                                                } else {
                                                    // The arrow means the address is view-only, and the
                                                    // tap goes to onShowClick.
                                                    Icons.Filled.KeyboardArrowRight
                                                },
                                                contentDescription = null
                                            )
                                        }
                                    )
                                }
                            }

                            // Bottom gap inside the tappable column, under the address text.
                            Spacer(modifier = Modifier.height(6.dp))
                        }
                    }
                    // Trailing gap below the address row. The else branch adds the same 9dp, so
                    // the card ends with the same bottom space either way.
                    Spacer(modifier = Modifier.height(9.dp))
                } else {
                    // With no address, this still gives the phone block a 9dp bottom gap.
                    Spacer(modifier = Modifier.height(9.dp))
                }
            }
        }
    }

    /**
     * Composables for the delivery screens: alarm banner, status list item
     * and cancel button.
     */

    @Composable
    fun AlarmIconRow(modifier: Modifier, text: AnnotatedString, onClick: () -> Unit) {
        // Remembered so that the same interaction source is reused on every recomposition. With
        // indication set to null, the tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The clickable is on the outer Box, which takes the caller's modifier, so the whole
        // banner including its rounded background is the tap target.
        Box(
            modifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
        ) {
            // Background drawn with 9dp rounded corners in the alert background colour.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.alertBackground, RoundedCornerShape(9.dp))
            ) {
                // Fixed 18dp gutters on both sides of the icon.
                Spacer(Modifier.width(18.dp))
                // The icon's 18dp vertical padding sets the minimum banner height at 54dp. Longer
                // text makes the row taller.
                Icon(
                    painter = painterResource(R.drawable.ic_alarm),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 18.dp)
                        .align(Alignment.CenterVertically)
                        .size(18.dp),
                    tint = LocalAppColors.current.alertIcon
                )
                // Gap between the icon and the text.
                Spacer(Modifier.width(18.dp))
                // weight(1f) lets the text take the width left over and wrap inside it. The 11dp
                // vertical padding keeps the wrapped lines clear of the rounded edges.
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(vertical = 11.dp)
                        .weight(1f),
                    color = LocalAppColors.current.alertText,
                    style = LocalAppTypography.current.body
                )
                // Right gutter that matches the left one.
                Spacer(Modifier.width(18.dp))
            }
        }
    }

    /**
     * A notification list row. Its read state decides the spacing, title weight and date colour,
     * and a tap anywhere calls onClick with no ripple.
     */
    @Composable
    fun OrderStatusCard(order: NotificationItem, onClick: () -> Unit) {
        // An unread item gets the extra top spacing, the bold title style and the primary date colour.
        val highlighted = !order.isReaded
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignTheme.colors.background)
                .noRippleClickable { onClick() }
        ) {
            // An unread item gets 18dp + 9dp = 27dp of space above its row. A read item gets none.
            if (highlighted) {
                Spacer(Modifier.height(18.dp))
                Spacer(Modifier.height(9.dp))
            }
            // The row has a fixed height of 54dp and an 18dp start inset. The inner column adds
            // another 18dp, so the text starts 36dp from the edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(DesignTheme.colors.background)
                    .padding(start = 18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Highlighted items use the emphasised title style and the primary color for the date
                val titleStyle = if (highlighted) DesignTheme.typography.bodyBold else DesignTheme.typography.body
                val dateColor = if (highlighted) DesignTheme.colors.textPrimary else DesignTheme.colors.textSecondary
                // The divider is placed inside this padded column, so it starts at the same 36dp
                // as the text.
                Column(modifier = Modifier.padding(start = 18.dp)) {
                    // IntrinsicSize.Min makes the row as tall as its tallest child, so the date
                    // centres against a title block of one or two lines.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weighted column takes the width the date leaves free. A long title
                        // therefore wraps or gets an ellipsis instead of pushing the date off.
                        Column(modifier = Modifier.weight(1f)) {
                            // A null title becomes empty text. At most two lines are shown before
                            // an ellipsis.
                            Text(
                                text = order.title.orEmpty(),
                                modifier = Modifier,
                                color = DesignTheme.colors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = titleStyle
                            )
                            // A message that is null, empty or only whitespace adds no line at all, so the
                            // title block stays one line high.
                            if (!order.message.isNullOrBlank()) {
                                // Inside this branch the smart cast makes message non-null. It is
                                // held to one line and uses the same title style.
                                Text(
                                    text = order.message,
                                    modifier = Modifier,
                                    color = DesignTheme.colors.textPrimary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = titleStyle
                                )
                            }
                        }
                        // The date stays on one line with an 18dp end margin and is coloured by
                        // read state.
                        Text(
                            text = order.date,
                            modifier = Modifier.padding(end = 18.dp),
                            color = dateColor,
                            maxLines = 1,
                            style = DesignTheme.typography.caption
                        )
                    }
                    // A 0.5dp divider under the text column only, so it never reaches under the
                    // leading 36dp.
                    Divider(thickness = 0.5.dp)
                }
            }
        }
    }

    /**
     * A full-width button with a label and no ripple.
     */
    @Composable
    fun CancelButton(onClick: () -> Unit) {
        // The modifier order matters. The outer 18dp padding insets the background from the screen
        // edges, and the inner 18dp insets the content. The clickable comes after the inner
        // padding, so the two 18dp side bands inside the background do not react to taps. The
        // minimum height is 53dp.
        Row(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 53.dp)
                .background(LocalAppColors.current.buttonBackground, RoundedCornerShape(5.dp))
                .padding(horizontal = 18.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Kotlin's uppercase() converts without the device locale, so the label is upper-cased
            // the same way on every device.
            Text(
                text = stringResource(R.string.cancel_order).uppercase(),
                modifier = Modifier
                    .padding(vertical = 9.dp)
                    .weight(1f),
                color = LocalAppColors.current.buttonText,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.button
            )
        }
    }

    /**
     * Display mode shows the combined phone and, if allowed, an edit affordance. Edit mode shows
     * the current phone, an optional mobile/city toggle, a number field, an extension field in
     * city mode, and an apply icon. expandedState true means mobile and false means city.
     * Parameters are read positionally by ConsigneeCard, so reordering them breaks that call.
     */
    @Composable
    fun PhoneFields(
        modifier: Modifier,
        consigneePhone: ConsigneePhone?,
        isEditMode: Boolean,
        expandedState: MutableState<Boolean> = remember { mutableStateOf(true) },
        onSaveNewPhone: (String) -> Unit,
        onChangeClick: () -> Unit,
        showCityCode: Boolean,
    ) {
        // With no phone model, nothing is composed, not even the modifier's padding.
        if (consigneePhone == null) return

        // This flag decides whether either mode offers a way to change the number.
        val canChangeConsigneeContactPhone = consigneePhone.canChangeConsigneeContactPhone
        // Raw new-phone string. Edit mode splits it on a space into the number and the extension.
        val newConsigneePhone = consigneePhone.newConsigneePhone
        // The text shown in display mode and checked for blankness in the branches below.
        val displayString = consigneePhone.combinedConsigneePhone
        // The current phone that edit mode shows above the input.
        val phone = consigneePhone.consigneePhone

        // Which mode shows is set by the caller through isEditMode. Nothing here switches modes
        // itself: onChangeClick and onSaveNewPhone ask the caller to do it.
        if (!isEditMode) {

            // The whole row has a ripple, but a tap reaches onChangeClick only when the phone may
            // be changed. A read-only phone ripples and does nothing.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .withRippleClick { if (canChangeConsigneeContactPhone) onChangeClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Three cases: blank and read-only shows nothing, blank and changeable shows an
                // add prompt, and any other case shows the phone.
                if (displayString.isBlank() && !canChangeConsigneeContactPhone) {
                    // No phone and no way to add one: the row stays empty
                } else if (displayString.isBlank() && canChangeConsigneeContactPhone) {
                    // Prompt text shown when there is no phone yet but one may be added. A tap on
                    // the row calls onChangeClick.
                    Text(
                        text = "Добавить новый телефон",
                    )

                    // The weighted spacer pushes the icon to the far end.
                    Spacer(modifier = Modifier.weight(1f))

                    // Decorative icon. The row's own click handles the tap.
                    Icon(
                        painter = painterResource(R.drawable.ic_new_phone),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = LocalAppColors.current.icon,
                    )
                } else {
                    // Leading phone icon for a number that already exists.
                    Icon(
                        painter = painterResource(R.drawable.ic_contact_phone),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = LocalAppColors.current.icon,
                    )

                    // An 18dp gap between the icon and the number.
                    Spacer(modifier = Modifier.width(18.dp))
                    // Shows the same combined string that the branch checks.
                    Text(
                        text = consigneePhone.combinedConsigneePhone
                    )
                    // The edit icon only appears when the phone may be changed.
                    if (canChangeConsigneeContactPhone) {
                        // Pushes the edit icon to the trailing edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // The icon has its own ripple click. A tap on it reaches the icon's
                        // handler instead of the row's, and both call onChangeClick.
                        Icon(
                            painter = painterResource(R.drawable.ic_edit),
                            contentDescription = null,
                            modifier = Modifier
                                .size(18.dp)
                                .withRippleClick { onChangeClick() },
                            tint = LocalAppColors.current.icon,
                        )
                    }
                }
            }
        } else {
            // The edit mode's stacked rows take the caller's modifier, including its padding.
            Column(
                modifier = modifier
            ) {

                // Current-number row. It stays empty when there is no current phone.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only a non-blank current phone is shown above the input.
                    if (!phone.isBlank()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_contact_phone),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = LocalAppColors.current.icon,
                        )

                        // Gap between the icon and the current number.
                        Spacer(modifier = Modifier.width(18.dp))
                        // Shows consigneePhone, not the combined string that display mode uses.
                        Text(
                            text = consigneePhone.consigneePhone
                        )
                        // This spacer has a height but no width, so inside the Row it only raises
                        // the row to at least 24dp.
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }

                // First part of the new phone with its first "7" removed
                val mobileNumber = remember {
                    // Takes the part before the first space. getOrNull guards the index, and split
                    // always returns at least one element.
                    val first = newConsigneePhone.split(' ').getOrNull(0) ?: ""
                    // replaceFirst drops the first "7" wherever it is. Example: "79001234567 12"
                    // gives "79001234567", then "9001234567", which is 10 characters. remember has
                    // no key, so this runs once per slot.
                    mutableStateOf(first.replaceFirst("7", ""))
                }
                // Second space-separated part, or empty. Example: "79001234567 12" gives "12", and
                // "79001234567" gives "".
                val extension = remember {
                    // Text after a second space is ignored.
                    mutableStateOf(newConsigneePhone.split(' ').getOrNull(1) ?: "")
                }

                // The mobile/city toggle appears only when showCityCode is true. ConsigneeCard
                // passes isB2B here.
                if (showCityCode) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Selecting this card sets expandedState to true, which hides the
                        // extension field.
                        drawLabeledCard(
                            text = "Мобильный номер",
                            selected = expandedState.value,
                            onClick = { expandedState.value = true },
                        )

                        // 8dp between the two cards.
                        Spacer(modifier = Modifier.width(8.dp))

                        // Selected when expandedState is false. Tapping it switches to city mode
                        // and shows the extension field.
                        drawLabeledCard(
                            text = "Городской номер",
                            selected = !expandedState.value,
                            onClick = { expandedState.value = false },
                        )
                    }
                }

                // Gap above the input row.
                Spacer(modifier = Modifier.height(4.dp))
                // Number input, then the extension in city mode, then the apply icon.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Arguments are positional, in PhoneInput's order. The displayed value is cut
                    // to 10 characters, but the state can hold more. One lambda empties the number
                    // and the other stores new text.
                    PhoneInput(
                        Modifier.weight(1f),
                        mobileNumber.value.take(10),
                        { mobileNumber.value = "" },
                        { mobileNumber.value = it },
                        KeyboardOptions(keyboardType = KeyboardType.Number),
                        KeyboardActions.Default,
                        false,
                    )

                    // The extension field is shown only in city mode. Its text stays in extension
                    // while hidden.
                    if (!expandedState.value) {
                        Spacer(modifier = Modifier.width(8.dp))
                        // Arguments are positional in the styled field's order. The shown
                        // extension is cut to 6 characters. It uses the input style with a 15sp
                        // line height for both styles, plus the theme's cursor and border colours.
                        SmallTextField(
                            Modifier.requiredWidth(72.dp),
                            extension.value.take(6),
                            "",
                            DesignTheme.typography.input.copy(lineHeight = 15.sp),
                            DesignTheme.typography.input.copy(lineHeight = 15.sp),
                            { extension.value = it },
                            KeyboardOptions(keyboardType = KeyboardType.Number),
                            KeyboardActions.Default,
                            DesignTheme.colors.cursor,
                            DesignTheme.colors.border,
                        )
                    }

                    // Gap before the apply icon.
                    Spacer(modifier = Modifier.width(9.dp))
                    // The icon acts as the submit button. Its tint and its click both depend on
                    // the same length check.
                    Icon(
                        painter = painterResource(R.drawable.ic_apply),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .withRippleClick {
                                // It saves only when the number is exactly 10 characters. Any
                                // other length ignores the tap, and the field stays open.
                                if (mobileNumber.value.length == 10) {
                                    // Mobile sends the number alone, and city sends "number
                                    // extension". Example: "9001234567" with "12" sends
                                    // "9001234567 12". With an empty extension, "9001234567 " is
                                    // sent with a trailing space.
                                    onSaveNewPhone(
                                        if (expandedState.value) mobileNumber.value
                                        else "${mobileNumber.value} ${extension.value}"
                                    )
                                }
                            },
                        tint = if (mobileNumber.value.length == 10) {
                            // Primary tint shows the tap will save.
                            DesignTheme.colors.primary
                        } else {
                            // Disabled tint when the number is not 10 characters. The icon is
                            // still clickable but does nothing.
                            DesignTheme.colors.disabled
                        },
                    )
                }
                // Bottom gap below the input row.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

    /**
     * Shows the courier card, with a location button and a call button that each appear only when
     * the model supports them.
     */
    @Composable
    fun CourierCard(
        courier: CourierInfoModel,
        onLocationClick: () -> Unit,
        onCallClick: () -> Unit
    ) {
        // Outer padding, then the rounded surface, then inner padding, so the content is inset
        // 18dp inside a background that is itself 18dp from the edges.
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxWidth()
                .background(LocalAppColors.current.surface, RoundedCornerShape(5.dp))
                .padding(horizontal = 18.dp)
        ) {
            // Top gap inside the card.
            Spacer(modifier = Modifier.height(9.dp))

            // Section title in the secondary text colour.
            Text(
                text = stringResource(R.string.courier_title),
                modifier = Modifier,
                color = LocalAppColors.current.secondaryText,
                style = LocalAppTypography.current.body,
            )

            // Name, then up to two 36dp round buttons, all centred vertically.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted name takes the space the buttons leave and wraps when they crowd
                // it.
                Text(
                    text = courier.name,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 2.dp),
                    color = LocalAppColors.current.primaryText,
                    style = LocalAppTypography.current.body,
                )

                // The location button is shown only when showTracking is true, together with its
                // 9dp gap.
                if (courier.showTracking) {
                    Spacer(modifier = Modifier.width(9.dp))
                    Button(
                        onClick = onLocationClick,
                        modifier = Modifier.size(36.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = LocalAppColors.current.surface),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Icon(Icons.Filled.LocationOn, contentDescription = null)
                    }
                }
                // The call button is shown only for a non-blank courier phone.
                if (!courier.phone.isBlank()) {
                    Spacer(modifier = Modifier.width(9.dp))
                    Button(
                        onClick = onCallClick,
                        modifier = Modifier.size(36.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = LocalAppColors.current.surface),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        // Zero content padding lets the icon sit centred in the 36dp circle.
                        Icon(Icons.Filled.Call, contentDescription = null)
                    }
                }
            }

            // Bottom gap inside the card.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Блок даты доставки: дата/статус, кнопка изменения, опционально ссылка "Напомнить",
     * время контрольной доставки и срок хранения.
     *
     * @param model Данные о дате доставки.
     * @param onEditClick Обработчик нажатия на блок и на кнопку изменения.
     * @param onCalendarClick Обработчик нажатия на заголовок и ссылку "Напомнить".
     */
    @Composable
    fun deliveryDetails(
        model: DeliveryDateModel,
        onEditClick: () -> Unit,
        onCalendarClick: () -> Unit,
    ) {
        // Read once into locals so the null checks below smart-cast them.
        val endDate = model.endFreeStoreDate
        // Nullable delivery moment. It is shown only when it is non-null and not blank.
        val deliveryMoment = model.controlDeliveryMoment
        // A tap anywhere on the block calls onEditClick with no ripple. The title and the remind
        // link have their own click handlers, which take taps on them first.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface, RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onEditClick() },
                ),
        ) {
            // Leading icon next to a column of up to four lines.
            Row {
                // 18dp on each side of the 18dp icon sets the 54dp text inset.
                Icon(
                    painter = painterResource(R.drawable.ic_date_input),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 18.dp).padding(top = 9.dp).size(18.dp),
                    tint = AppTheme.colors.iconTint,
                )
                // The weighted column holds all the text rows.
                Column(modifier = Modifier.weight(1f)) {
                    // Title row, with the remind link when it is available.
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // The title calls onCalendarClick whether or not isCalendarAvailable is
                        // true.
                        Text(
                            text = model.title,
                            modifier = Modifier.appClickable { onCalendarClick() }.padding(top = 9.dp),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body,
                        )

                        // The remind link appears only when the model allows calendar use.
                        if (model.isCalendarAvailable) {
                            // weight(1f) fills the rest of the row and TextAlign.End pushes the
                            // text to the trailing edge. Its click calls onCalendarClick.
                            Text(
                                text = "Напомнить",
                                modifier = Modifier.appClickable { onCalendarClick() }
                                    .weight(1f)
                                    .padding(top = 9.dp)
                                    .padding(horizontal = 18.dp),
                                color = AppTheme.colors.accent,
                                textAlign = TextAlign.End,
                                style = AppTheme.typography.action,
                            )
                        }
                    }
                    // Value row with an edit button that is always shown.
                    Row(verticalAlignment = Alignment.Bottom) {
                        // A blank value shows as empty text, so the row keeps its height.
                        Text(
                            text = if (model.value.isBlank()) "" else model.value,
                            modifier = Modifier.weight(1f).padding(top = 2.dp),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.subtitle,
                        )
                        // This button is always present here, whatever the model's change flags.
                        IconButton(
                            onClick = onEditClick,
                            modifier = Modifier.padding(horizontal = 18.dp).size(18.dp),
                        ) {
                            Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                        }
                    }

                    // Both null and blank moments hide the row and its 8dp spacer.
                    if (deliveryMoment != null && deliveryMoment.isNotBlank()) {
                        Row(
                            modifier = Modifier.padding(top = 4.dp),
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // Fixed title string resource, then the moment value.
                            Text(
                                text = stringResource(R.string.control_delivery_moment_title),
                                modifier = Modifier,
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body,
                            )
                            // Gap between the label and its value.
                            Spacer(Modifier.width(4.dp))
                            // The smart cast makes deliveryMoment non-null here.
                            Text(
                                text = deliveryMoment,
                                modifier = Modifier,
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.body,
                            )
                        }
                        // Every extra line ends with 8dp.
                        Spacer(Modifier.height(8.dp))
                    }

                    // Any non-null date shows the row, even a blank one.
                    if (endDate != null) {
                        Row(
                            modifier = Modifier,
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // Fixed label before the storage date.
                            Text(
                                text = "Срок хранения до:",
                                modifier = Modifier,
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body,
                            )
                            // Gap between the label and the date.
                            Spacer(Modifier.width(4.dp))
                            // Shows endDate, smart-cast to non-null.
                            Text(
                                text = endDate,
                                modifier = Modifier,
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.body,
                            )
                        }
                        // Bottom gap after the storage row.
                        Spacer(Modifier.height(8.dp))
                    }

                    // Нижний отступ, когда ни одной дополнительной строки нет
                    if (endDate == null && deliveryMoment.isNullOrBlank()) {
                        // 15dp only when neither extra row shows. Otherwise the 8dp after each row
                        // closes the block.
                        Spacer(Modifier.height(15.dp))
                    }
                }
            }
        }
    }

    /**
     * Блок пункта выдачи с названием и круглой кнопкой перехода к локации.
     *
     * @param modifier Модификатор корневого контейнера.
     * @param model Данные о пункте выдачи.
     * @param onLocationClick Обработчик нажатия на кнопку локации.
     */
    @Composable
    fun locationsTab(
        modifier: Modifier,
        model: DepartmentInfoModel,
        onLocationClick: () -> Unit,
    ) {
        // Rounded card with 18dp side padding. The caller's modifier comes first, so outer spacing
        // is set by the caller.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.surface, RoundedCornerShape(9.dp))
                .padding(horizontal = 18.dp),
        ) {
            // Top gap above the section title.
            Spacer(Modifier.height(9.dp))
            // Section title string resource in the label style.
            Text(
                text = stringResource(R.string.tab_departments),
                modifier = Modifier,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.label,
            )

            // Address next to a round location button, centred vertically.
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The address can take up to three lines before an ellipsis, in the width the
                // button leaves.
                Text(
                    text = model.departmentAddress,
                    modifier = Modifier.weight(1f).padding(top = 2.dp),
                    color = LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = LocalAppTypography.current.label,
                )
                // Gap before the button.
                Spacer(Modifier.width(9.dp))
                // A 36dp circle with zero content padding. It calls onLocationClick.
                Button(
                    onClick = onLocationClick,
                    modifier = Modifier.size(36.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(backgroundColor = LocalAppColors.current.surface),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    // The icon uses the button's content colour.
                    Icon(imageVector = Icons.Default.LocationOn, contentDescription = null)
                }
                // Small trailing gap after the button.
                Spacer(Modifier.width(3.dp))
            }
            // Bottom gap inside the card.
            Spacer(Modifier.height(12.dp))
        }
    }

    /**
     * Delivery info card: icon, title, delivery date with an optional change button,
     * delivery moment, storage deadline and delivery deadline.
     */
    @Composable
    fun DeliveryInfoCard(model: InfoWithTitleModel, onChangeDate: () -> Unit, onCall: () -> Unit) {
        // The card-wide tap reads model.canChange at click time, and the edit button, the
        // trailing 6dp spacer and this value all use the same flag. Change the flag's meaning in one
        // place and all four follow.
        val isDateChangeable = model.canChange
        // A tap anywhere calls onChangeDate only when model.canChange is true. Otherwise the card
        // ignores taps, with no ripple.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.cardBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { if (model.canChange) onChangeDate() }
                )
        ) {
            // Top gap of 9dp, matched by the 9dp at the bottom.
            Spacer(Modifier.height(9.dp))
            // Icon next to a weighted text column.
            Row {
                // The icon resource id comes from the model, so each caller picks its own icon.
                Icon(
                    painterResource(model.icon),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 18.dp).size(18.dp),
                    tint = AppTheme.colors.iconTint
                )
                // The weighted column holds all the text lines.
                Column(modifier = Modifier.weight(1f)) {
                    // Title with an optional remind link.
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Title in the secondary text colour.
                        Text(
                            text = model.title,
                            modifier = Modifier,
                            color = AppTheme.colors.secondaryText,
                            style = AppTheme.typography.body
                        )
                        // remind option
                        if (model.isCalendarAvailable) {
                            // The remind link calls onCall through the imported no-ripple click
                            // modifier. weight(1f) and TextAlign.End put it at the trailing edge.
                            Text(
                                text = "Напомнить",
                                modifier = Modifier
                                    .algorithmicPaddingModifier({ onCall() })
                                    .weight(1f)
                                    .padding(horizontal = 18.dp),
                                color = AppTheme.colors.accent,
                                textAlign = TextAlign.End,
                                style = AppTheme.typography.action
                            )
                        }
                    }
                    // Value with the edit button when the date can change.
                    Row(modifier = Modifier, verticalAlignment = Alignment.Bottom) {
                        // takeIf turns a blank value into null and orEmpty turns that into "", so
                        // blank values show as empty text.
                        Text(
                            text = model.value.takeIf { it.isBlank().not() }.orEmpty(),
                            modifier = Modifier.padding(top = 2.dp).weight(1f),
                            color = AppTheme.colors.primaryText,
                            style = AppTheme.typography.title
                        )
                        // The edit button shows only for a changeable date.
                        if (isDateChangeable) {
                            IconButton(
                                onClick = onChangeDate,
                                modifier = Modifier.padding(horizontal = 18.dp).size(18.dp)
                            ) {
                                // Pencil icon for the change action.
                                Icon(Icons.Filled.Edit, contentDescription = null)
                            }
                        }
                    }
                    // delivery moment; in Kazakh the value goes before the title
                    model.controlDeliveryMoment?.let {
                        // The current configuration's locale. The row order below depends on its
                        // language code.
                        val locale = LocalConfiguration.current.locale
                        // The "kk" language code puts the value before the title string. Any other
                        // language, or a null locale, uses title first.
                        if (locale?.language == "kk") {
                            // Value first, then label, both bottom-aligned.
                            Row(
                                modifier = Modifier.padding(top = 4.dp),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // The moment value in the primary text colour.
                                Text(
                                    text = it,
                                    modifier = Modifier,
                                    color = AppTheme.colors.primaryText,
                                    style = AppTheme.typography.body
                                )
                                // Gap between the value and the label.
                                Spacer(Modifier.width(4.dp))
                                // The label in the secondary colour.
                                Text(
                                    text = stringResource(R.string.control_delivery_moment_title),
                                    modifier = Modifier,
                                    color = AppTheme.colors.secondaryText,
                                    style = AppTheme.typography.body
                                )
                            }
                        } else {
                            // Default order: label first, then value.
                            Row(
                                modifier = Modifier.padding(top = 4.dp),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                Text(
                                    text = stringResource(R.string.control_delivery_moment_title),
                                    modifier = Modifier,
                                    color = AppTheme.colors.secondaryText,
                                    style = AppTheme.typography.body
                                )
                                Spacer(Modifier.width(4.dp))
                                Text(
                                    text = it,
                                    modifier = Modifier,
                                    color = AppTheme.colors.primaryText,
                                    style = AppTheme.typography.body
                                )
                            }
                        }
                        // Gap after the moment row in both orders.
                        Spacer(Modifier.height(4.dp))
                    }

                    // storage deadline
                    model.endFreeStoreDate?.let {
                        // Storage deadline row, shown only for a non-null date.
                        Row(
                            modifier = Modifier,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // Fixed label before the storage date.
                            Text(
                                text = "Срок хранения до:",
                                modifier = Modifier,
                                color = AppTheme.colors.secondaryText,
                                style = AppTheme.typography.body
                            )
                            // Gap between the label and the date.
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = it,
                                modifier = Modifier,
                                color = AppTheme.colors.primaryText,
                                style = AppTheme.typography.body
                            )
                        }
                        // Gap after the storage row.
                        Spacer(Modifier.height(4.dp))
                    }

                    // delivery deadline
                    model.alertText?.let {
                        // The alert text appears in the deadline colour and has no spacer of its
                        // own.
                        Text(
                            text = it,
                            modifier = Modifier,
                            color = AppTheme.colors.deadlineText,
                            style = AppTheme.typography.body
                        )
                    }
                    // The extra 6dp at the bottom is added only for a changeable date.
                    if (isDateChangeable) {
                        Spacer(Modifier.height(6.dp))
                    }
                }
            }
            // The bottom gap matches the 9dp at the top.
            Spacer(Modifier.height(9.dp))
        }
    }

    /**
     * Order details card: content, product and whether the delivery is to the door.
     */
    @Composable
    fun OrderDetailsCard(model: MoreInfo) {
        var expanded by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.cardBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { expanded = expanded.not() }
                )
        ) {
            // Dividers at the top and bottom frame the card.
            Divider()
            Spacer(Modifier.height(9.dp))
            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painterResource(R.drawable.ic_file),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 18.dp).size(18.dp),
                    tint = AppTheme.colors.iconTint
                )
                // fill = true makes the column take the whole remaining width.
                Column(modifier = Modifier.weight(1f, fill = true)) {
                    // A null shipmentContent drops the line. Its toString() fills the format
                    // argument.
                    model.shipmentContent?.let { count ->
                        Text(
                            text = stringResource(R.string.order_details_more_content, count.toString()),
                            modifier = Modifier.padding(top = 2.dp),
                            color = AppTheme.colors.primaryText,
                            style = AppTheme.typography.body
                        )
                    }
                    // A null productCode drops the line. Otherwise its toString() is the format
                    // argument.
                    model.productCode?.let { price ->
                        Text(
                            text = stringResource(R.string.order_details_more_product, price.toString()),
                            modifier = Modifier.padding(top = 2.dp),
                            color = AppTheme.colors.primaryText,
                            style = AppTheme.typography.body
                        )
                    }
                    // Always shown. The door flag picks one of two string resources.
                    Text(
                        text = if (model.isDeliveryToDoor) stringResource(R.string.order_details_more_is_to_door)
                        else stringResource(R.string.order_details_more_is_not_to_door),
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppTheme.colors.primaryText,
                        style = AppTheme.typography.body
                    )
                    // Bottom gap inside the column.
                    Spacer(Modifier.height(9.dp))
                }
            }
            Divider()
        }
    }

    /**
     * Composables of the delivery screens: order data button, order name editor,
     * places and weight summary and the alarm row.
     */

    @Composable
    fun PlacesAndWeight(model: ParcelsModel) {
        // Starts collapsed. Each tap on the block flips it, and it is remembered per slot.
        var expanded by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTypography.LocalColors.current.background)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { expanded = !expanded }
                )
        ) {
            // Top gap.
            Spacer(Modifier.height(9.dp))
            // Icon, summary column and an optional arrow, centred vertically.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Leading icon with 18dp on each side.
                Icon(
                    painter = painterResource(R.drawable.ic_dpd_box),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 18.dp).size(18.dp),
                    tint = AppTypography.LocalColors.current.accent
                )
                // The weighted summary column holds the count and the weight.
                Column(modifier = Modifier.weight(1f)) {
                    // A null count shows as 0.
                    Text(
                        text = "Количество мест: ${model.factParcelCount ?: 0}",
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppTypography.LocalColors.current.primaryText,
                        style = AppTypography.LocalTypography.current.body
                    )
                    Text(
                        text = "Общий вес: ${(model.factParcelWeight ?: 0.0).toDouble()} кг",
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppTypography.LocalColors.current.primaryText,
                        style = AppTypography.LocalTypography.current.body
                    )
                    // Bottom gap inside the summary column.
                    Spacer(Modifier.height(9.dp))
                }
                // The arrow shows only when the list has items. Taps still flip expanded when it
                // is empty, and then only an empty column shows.
                if (!model.listParcels.isNullOrEmpty()) {
                    // The arrow image follows expanded: opened or closed.
                    Icon(
                        painter = if (expanded) {
                            painterResource(R.drawable.ic_arrow_opened)
                        } else {
                            painterResource(R.drawable.ic_arrow_closed)
                        },
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 18.dp).size(18.dp),
                        tint = AppTypography.LocalColors.current.accent
                    )
                }
            }
            // The item list is visible while expanded is true, so it starts hidden and each tap on the
            // block shows or hides it again.
            AnimatedVisibility(visible = expanded) {
                // One line per parcel, inset 18dp.
                Column {
                    // Each parcel is shown with toString(). A null list adds nothing.
                    model.listParcels?.forEach {
                        // Item text in the primary colour with the body style.
                        Text(
                            text = it.toString(),
                            modifier = Modifier.padding(horizontal = 18.dp),
                            color = AppTypography.LocalColors.current.primaryText,
                            style = AppTypography.LocalTypography.current.body
                        )
                    }
                }
            }
        }
    }

    /**
     * Banner on an accent background. Its modifier defaults to Modifier, so callers may leave it
     * out.
     */
    @Composable
    fun AlarmRow(
        modifier: Modifier = Modifier,
        text: String,
        onClick: () -> Unit
    ) {
        // The whole banner is one tap target with no ripple.
        Box(
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            )
        ) {
            // Rounded 9dp background. Centred vertical alignment keeps the icon in the middle of
            // wrapped text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTypography.LocalColors.current.accent, RoundedCornerShape(9.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left gutter.
                Spacer(Modifier.width(18.dp))
                // With 18dp vertical padding the icon sets a minimum height of 54dp.
                Icon(
                    painter = painterResource(R.drawable.ic_alarm),
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = 18.dp).size(18.dp),
                    tint = AppTypography.LocalColors.current.alarmIcon
                )
                // Gap between the icon and the text.
                Spacer(Modifier.width(18.dp))
                // Weighted text that wraps, with 13dp vertical padding.
                Text(
                    text = text,
                    modifier = Modifier.padding(vertical = 13.dp).weight(1f),
                    color = AppTypography.LocalColors.current.alarmText,
                    style = AppTypography.LocalTypography.current.alarm
                )
                // Right gutter.
                Spacer(Modifier.width(18.dp))
            }
        }
    }

    /**
     * Same layout as CancelButton but with 12dp corners and a fixed label. Taps on the inner 18dp
     * side bands do nothing, because the clickable comes after that padding.
     */
    @Composable
    fun OrderDataButton(onClick: () -> Unit) {
        // 53dp minimum height, with outer and inner 18dp padding around the clickable.
        Row(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 53.dp)
                .background(
                    AppTypography.LocalColors.current.buttonBackground,
                    RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 18.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is centred by weight(1f) and TextAlign.Center.
            Text(
                text = "ДАННЫЕ ЗАКАЗА",
                modifier = Modifier.padding(vertical = 9.dp).weight(1f),
                color = AppTypography.LocalColors.current.primaryText,
                textAlign = TextAlign.Center,
                style = AppTypography.LocalTypography.current.buttonText
            )
        }
    }

    /**
     * Order name field with one button that either starts editing or confirms the name.
     */
    @Composable
    fun OrderNameEditor(
        model: OrderNameEditModel,
        onConfirmName: (String) -> Unit,
    ) {
        // Full-width block on the background colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTypography.LocalColors.current.background)
        ) {
            // Icon next to the hint and input column.
            Row {
                // An 18dp icon with 18dp on each side, set 9dp down to line up with the hint.
                Icon(
                    painter = painterResource(R.drawable.ic_dpd_box),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .padding(top = 9.dp)
                        .size(18.dp),
                    tint = AppTypography.LocalColors.current.accent
                )
                // All edit state is remembered inside this column.
                Column(modifier = Modifier.weight(1f)) {
                    // Seeded once from model.name with no key. Later model changes do not replace
                    // text already typed.
                    var text by remember { mutableStateOf(model.name) }
                    // Follows the field's focus through onFocusChanged. It decides both the
                    // button's action and its icon.
                    var orderEditFocus by remember { mutableStateOf(false) }
                    // Used to drop focus after a confirm.
                    val focusManager = LocalFocusManager.current
                    // Attached to the field below, so the button can move focus into it.
                    val focusRequester = FocusRequester()
                    // Hint line above the input.
                    Text(
                        text = stringResource(R.string.hint_order_name),
                        modifier = Modifier.padding(top = 9.dp),
                        color = AppTypography.LocalColors.current.hintText,
                        style = AppTypography.LocalTypography.current.body
                    )
                    // The weighted input, then the action button.
                    Row {
                        // The field is controlled by text and reports focus changes into
                        // orderEditFocus.
                        CommonComponents.InputField(
                            modifier = Modifier.weight(1f).focusRequester(focusRequester),
                            value = text,
                            placeholder = stringResource(R.string.hint_order_name_focused),
                            onValueChange = { text = it },
                            onFocusChanged = { focus -> orderEditFocus = focus }
                        )
                        // When the field is focused, a tap confirms and then drops focus. When it
                        // is not, the tap moves focus into the field. Example: focused with empty
                        // text, nothing is sent but focus still clears.
                        IconButton(
                            onClick = {
                                if (orderEditFocus) {
                                    // An empty name is never sent. Blank text of spaces is sent.
                                    if (text.isNotEmpty()) {
                                        onConfirmName(text)
                                    }
                                    // Set at once, so the icon switches back without waiting for
                                    // the focus callback.
                                    orderEditFocus = false
                                    focusManager.clearFocus()
                                } else {
                                    // This focus gain fires onFocusChanged, which turns the icon
                                    // into the send arrow.
                                    focusRequester.requestFocus()
                                }
                            },
                            modifier = Modifier.padding(18.dp).size(18.dp)
                        ) {
                            // The icon shows the next action: send while focused, next otherwise.
                            Icon(
                                painter = painterResource(
                                    if (orderEditFocus) {
                                        R.drawable.ic_dpd_arrow_send_filled
                                    } else {
                                        R.drawable.ic_dpd_menu_next
                                    }
                                ),
                                contentDescription = null,
                                tint = AppTypography.LocalColors.current.alarmIcon
                            )
                        }
                    }
                }
            }
        }
    }

    // Composables that render the pin code, the payment block, the alarm notice and the help link.

    @Composable
    fun PinCode(pinCode: String) {
        // RoundedCornerShape(5) with an Int is a percentage, so the corners are 5% of the shorter
        // side, not 5dp.
        Row(
            modifier = Modifier.padding(horizontal = 18.dp)
                .fillMaxWidth()
                .background(color = AppColors.current.accent, shape = RoundedCornerShape(5))
                .padding(horizontal = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted label pushes the pin code to the trailing edge.
            Text(
                modifier = Modifier.padding(vertical = 18.dp)
                    .weight(1f),
                text = stringResource(R.string.order_pin_code_text),
                style = AppTypography.current.p2M,
                color = AppColors.current.text,
            )
            // The pin code in the bold style, with the same 18dp vertical padding.
            Text(
                modifier = Modifier.padding(vertical = 18.dp),
                text = pinCode,
                style = AppTypography.current.p1B,
                color = AppColors.current.text,
            )
        }
    }

    @Composable
    fun PaymentBlock(
        price: OrderPriceModel,
        onClick: () -> Unit,
    ) {
        // The block is clickable only for REQUIRED and PENDING, and marked with the button role
        // for accessibility. No indication is passed, so the default ripple shows when it is
        // enabled.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(color = themeColors().background)
                .clickable(
                    // Only a payment that is required or still pending reacts to clicks
                    enabled = when (price.status) {
                        PaymentStatus.REQUIRED, PaymentStatus.PENDING -> true
                        else -> false
                    },
                    role = Role.Button,
                    onClick = onClick,
                ),
        ) {
            // Icon next to a row of price details and status content.
            Row {
                // Leading icon in the accent tint.
                Icon(
                    modifier = Modifier.padding(horizontal = 18.dp)
                        .padding(top = 9.dp)
                        .size(18.dp),
                    painter = painterResource(R.drawable.ic_rub_sign_red),
                    contentDescription = null,
                    tint = themeColors().accent,
                )
                // Price column, then status content, centred vertically.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weighted price column leaves room for the status content.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        // DONE shows the paid hint. Every other status shows the to-pay hint.
                        Text(
                            modifier = Modifier.padding(top = 9.dp),
                            text = stringResource(
                                when (price.status) {
                                    PaymentStatus.DONE -> R.string.order_price_hint_paid
                                    else -> R.string.order_price_hint_to_pay
                                }
                            ),
                            style = themeTypography().p2M,
                            color = themeColors().hintText,
                        )
                        // The price string as given by the model, in the bold price colour.
                        Row {
                            Text(
                                modifier = Modifier.padding(top = 2.dp),
                                text = price.price,
                                style = themeTypography().p1B,
                                color = themeColors().priceText,
                            )
                        }
                        // Bottom gap of the price column.
                        Spacer(modifier = Modifier.height(9.dp))
                    }
                    // Each status picks its own trailing content.
                    when (price.status) {
                        // A 54dp icon button that calls the same onClick as the whole block.
                        PaymentStatus.REQUIRED -> {
                            IconButton(
                                onClick = onClick,
                                modifier = Modifier.padding(horizontal = 18.dp)
                                    .padding(top = 12.dp)
                                    .size(54.dp),
                            ) {
                                // Same icon resource as the leading icon.
                                Icon(
                                    painter = painterResource(R.drawable.ic_rub_sign_red),
                                    contentDescription = null,
                                )
                            }
                        }

                        // Shows the payment code when it is non-empty. Otherwise only DONE shows a
                        // fixed status text. Example: UNAVAILABLE with an empty code shows nothing
                        // here.
                        PaymentStatus.DONE,
                        PaymentStatus.UNAVAILABLE -> {
                            // A non-empty code wins over the status text for both statuses.
                            if (price.paymentCode.isNotEmpty()) {
                                // Code and hint, aligned to the end with an 18dp end margin.
                                Column(
                                    modifier = Modifier.padding(end = 18.dp),
                                    horizontalAlignment = Alignment.End,
                                ) {
                                    // Hint above the payment code.
                                    Text(
                                        modifier = Modifier.padding(top = 9.dp),
                                        text = stringResource(R.string.payment_code_hint_text),
                                        style = themeTypography().p2M,
                                        color = themeColors().hintText,
                                    )
                                    // The code in the code colour with a 9dp bottom gap.
                                    Text(
                                        modifier = Modifier.padding(top = 2.dp, bottom = 9.dp),
                                        text = price.paymentCode,
                                        style = themeTypography().p1B,
                                        color = themeColors().codeText,
                                    )
                                }
                            } else if (price.status != PaymentStatus.UNAVAILABLE) {
                                // A fixed end-aligned status line, reached only for DONE without a
                                // code.
                                Text(
                                    modifier = Modifier.height(IntrinsicSize.Min)
                                        .padding(top = 2.dp, end = 18.dp, bottom = 9.dp),
                                    text = "\u041e\u043f\u043b\u0430\u0447\u0435\u043d\u043e",
                                    style = themeTypography().p3B,
                                    color = themeColors().statusText,
                                    textAlign = TextAlign.End,
                                )
                            }
                        }

                        // PENDING shows the pending string resource at the end.
                        PaymentStatus.PENDING -> {
                            // Same padding and style as the DONE text, so both statuses line up.
                            Text(
                                modifier = Modifier.height(IntrinsicSize.Min)
                                    .padding(top = 2.dp, end = 18.dp, bottom = 9.dp),
                                text = stringResource(R.string.payment_pending_status_text),
                                style = themeTypography().p3B,
                                color = themeColors().statusText,
                                textAlign = TextAlign.End,
                            )
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the alarm title in a rounded accent banner. It has no click handler.
     */
    @Composable
    fun AlarmNotice(alarm: AlarmNotice) {
        // The padding comes after the background, so the background colour fills the 18dp/9dp
        // margin around the banner.
        Box(
            modifier = Modifier.background(color = AppColors.current.background)
                .padding(horizontal = 18.dp, vertical = 9.dp),
        ) {
            // The Int corner argument is a 5% radius, as in PinCode.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .background(
                        color = AppColors.current.accent,
                        shape = RoundedCornerShape(5)
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weighted title wraps, with 18dp on all sides.
                Text(
                    modifier = Modifier.padding(all = 18.dp)
                        .weight(1f),
                    text = alarm.title,
                    style = AppTypography.current.p2M,
                    color = AppColors.current.text,
                )
                // A 25dp icon with a 25dp end margin.
                Icon(
                    modifier = Modifier.padding(end = 25.dp)
                        .size(25.dp),
                    painter = painterResource(R.drawable.ic_alarm_rounded),
                    contentDescription = null,
                    tint = AppColors.current.text,
                )
            }
        }
    }

    /**
     * Same layout as CancelButton, with percentage corners and a ripple-free click.
     */
    @Composable
    fun HelpLink(onClick: () -> Unit) {
        // Outer 18dp padding, rounded background, inner 18dp padding, and a clickable only inside
        // that.
        Row(
            modifier = Modifier.padding(horizontal = 18.dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 53.dp)
                .background(
                    color = AppColors.current.buttonBackground,
                    shape = RoundedCornerShape(5)
                )
                .padding(horizontal = 18.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember(onClick) { { onClick() } },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Upper-cased label, centred by weight and alignment.
            Text(
                modifier = Modifier.padding(vertical = 9.dp)
                    .weight(1f),
                text = stringResource(R.string.order_details_help).uppercase(),
                style = AppTypography.current.p3B,
                color = AppColors.current.text,
                textAlign = TextAlign.Center,
            )
        }
    }

    // Composable rows and cards shown on the delivery details screen.

    // ---------------- LabelRow ----------------

    @Composable
    fun LabelRow(model: TitleModel) {
        // Read once here and used for both the background and the text colour.
        val colors = LocalAppColors.current

        // Full-width surface strip with square corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colors.surface,
                    shape = RectangleShape
                )
        ) {
            // A 54dp start inset lines up with text after the 54dp icon gutters elsewhere. There
            // is 36dp at the end.
            Text(
                text = model.title,
                modifier = Modifier
                    .padding(start = 54.dp, end = 36.dp)
                    .padding(vertical = 9.dp),
                color = colors.textSecondary,
                style = LocalAppTypography.current.titleMicro
            )
        }
    }

    // ---------------- TitledClickableRow ----------------
    @Composable
    fun TitledClickableRow(
        model: TitleWithChildModel,
        onClick: (TitleWithChildModel) -> Unit
    ) {
        // Colours read once for the strip and both lines.
        val colors = LocalAppColors.current

        // Ripple click that passes the same model back to onClick.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colors.surface,
                    shape = RectangleShape
                )
                .withRippleClick { onClick(model) }
        ) {
            // Top gap.
            Spacer(modifier = Modifier.height(9.dp))
            // Title at the shared 54dp inset.
            Text(
                text = model.title,
                modifier = Modifier.padding(start = 54.dp, end = 36.dp),
                color = colors.textSecondary,
                style = LocalAppTypography.current.titleMicro
            )

            // Gap between the title and the order number.
            Spacer(modifier = Modifier.height(4.dp))

            // The child order number is underlined to mark it as a link. The whole row takes the
            // tap.
            Text(
                text = model.childOrderInfo.orderNum,
                modifier = Modifier.padding(start = 54.dp, end = 36.dp),
                color = colors.textSecondary,
                textDecoration = TextDecoration.Underline,
                style = LocalAppTypography.current.titleMicro
            )

            // Bottom gap.
            Spacer(modifier = Modifier.height(9.dp))
        }
    }

    // ---------------- ShareTrackCard ----------------
    @Composable
    fun ShareTrackCard(
        info: InfoModelWithButton,
        onShareClick: () -> Unit,
        trackClick: () -> Unit,
    ) {
        // Remembered so the card's no-ripple click reuses one interaction source across
        // recompositions.
        val interaction = remember { MutableInteractionSource() }

        // A tap anywhere outside the share button calls trackClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = appColors.surface,
                    shape = RectangleShape
                )
                .clickable(
                    interactionSource = interaction,
                    indication = null
                ) {
                    // Runs only for taps that the share button does not take.
                    trackClick()
                },
        ) {
            // Icon, text column, then the optional share button.
            Row {
                // Tracker icon with an 18dp gutter, 9dp down.
                Icon(
                    painter = painterResource(R.drawable.ic_tracker),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .padding(top = 9.dp)
                        .size(18.dp),
                    tint = appColors.accent
                )

                // The weighted text column leaves room for the button.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // Top gap.
                    Spacer(modifier = Modifier.height(9.dp))

                    // The title is drawn by the private helper below.
                    TextRenderedTitle(info)

                    // Subtitle row, aligned to the bottom.
                    Row(verticalAlignment = Alignment.Bottom) {
                        // A null value also becomes empty text. The Text is always composed, so the
                        // card keeps the same height with or without a subtitle.
                        Text(
                            // A blank subtitle is shown as empty text
                            text = info.value?.let { if (it.isBlank()) "" else it } ?: "",
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 2.dp),
                            color = appColors.textTertiary,
                            style = appTypography.body
                        )
                    }

                    // Bottom gap.
                    Spacer(modifier = Modifier.height(9.dp))
                }

                // The share button is composed only when showButton is true.
                if (info.showButton) {
                    // Calls onShareClick. The outlined border uses the theme accent, while the
                    // text colour is a fixed red.
                    Button(
                        onClick = onShareClick,
                        modifier = Modifier
                            .padding(horizontal = 18.dp)
                            .padding(top = 5.dp),
                        shape = RoundedCornerShape(5.dp),
                        border = BorderStroke(1.dp, appColors.accent),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = appColors.surface,
                            contentColor = Color.Red
                        )
                    ) {
                        // Fixed button label.
                        Text(text = "ПОДЕЛИТЬСЯ СТАТУСОМ")
                    }
                }
            }
        }
    }

    /**
     * Draws the card title in the primary colour and body style. ShareTrackCard is its only caller
     * here.
     */
    @Composable
    private fun TextRenderedTitle(info: InfoModelWithButton) {
        Text(
            text = info.title,
            modifier = Modifier,
            color = appColors.textPrimary,
            style = appTypography.body
        )
    }
}
