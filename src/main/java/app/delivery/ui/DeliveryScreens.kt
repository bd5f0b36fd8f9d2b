package app.delivery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.consignee.AddressModelWithArrow
import app.consignee.ConsigneePhone
import app.phone.ui.CommonComponents
import theme.AppTheme as DpdTheme
import ru.lanlalix.recipient.R

@Suppress("LongMethod")
object DeliveryScreens {

    /**
     * Suppresses the detekt length rule for this single large composable.
     */
    @Suppress("LongMethod")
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
        // All fields below are read from model; the null and blank checks let name and
        // consigneeContact be used as non-null strings inside their branches.
        with(model) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = DpdTheme.colors.surface)
            ) {

                // 0. Заголовок
                if (!title.isBlank()) {
                    // The 54 dp start padding matches the icon column width used by the rows
                    // below.
                    Spacer(modifier = Modifier.height(9.dp))
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 54.dp),
                        color = DpdTheme.colors.onSurfaceVariant,
                        style = DpdTheme.typography.body
                    )
                }

                // 1. B2B: Наименование получателя
                if (isB2B && name != null && !name.isBlank()) {
                    Spacer(Modifier.height(9.dp))

                    // This state lives inside a conditional, so it is dropped whenever the row
                    // leaves composition (isB2B false, or name null or blank) and starts collapsed
                    // again when it returns.
                    var isExpandedConsignee by remember { mutableStateOf(false) }
                    // Seeded once, when this row first enters composition; later changes to name
                    // do not reach this buffer while the row stays shown. The view branch shows
                    // name, not consigneeValue, so saved text appears only after the model passed
                    // in carries it.
                    var consigneeValue by remember { mutableStateOf(name) }

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon column takes 15 + 22 + 17 = 54 dp, which is why the title above
                        // is padded by 54 dp to line up with the row text.
                        Icon(
                            painter = painterResource(R.drawable.ic_contact),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 15.dp)
                                .padding(end = 17.dp)
                                .size(22.dp),
                            tint = DpdTheme.colors.onAccent
                        )

                        if (isExpandedConsignee) {
                            // Редактирование
                            val focusManager = LocalFocusManager.current
                            // Done clears focus before saving, so the keyboard closes and the
                            // field is gone before the caller reacts.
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
                            // The check button only collapses the editor and never calls
                            // onSaveConsigneeClick; only the keyboard Done action saves. The typed
                            // text stays in consigneeValue and reappears the next time the editor
                            // opens.
                            IconButton(
                                onClick = { isExpandedConsignee = !isExpandedConsignee },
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

                            // Fixed gap between the text and the edit button.
                            Spacer(Modifier.width(9.dp))

                            // Кнопка редактирования
                            if (isConsigneeEditable) {
                                // Editing is gated on the signed agreement; without it the tap
                                // only asks the caller to start signing, and the editor stays
                                // closed.
                                IconButton(
                                    onClick = {
                                        if (isAgreementSigned) isExpandedConsignee = true else onSignAgreement()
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

                    Spacer(modifier = Modifier.height(9.dp))

                    var isExpandedConsigneeContact by remember { mutableStateOf(false) }
                    // Same rule as the consignee name: seeded once from consigneeContact and kept
                    // until this row leaves composition; view mode shows consigneeContact itself.
                    var consigneeContactValue by remember { mutableStateOf(consigneeContact) }

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_person),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 15.dp)
                                .padding(end = 17.dp)
                                .size(22.dp),
                            tint = DpdTheme.colors.onAccent
                        )

                        if (isExpandedConsigneeContact) {
                            // Редактирование
                            val focusManager = LocalFocusManager.current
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
                            // Collapses without calling onSaveConsigneeContactClick; only Done on
                            // the keyboard saves the contact.
                            IconButton(
                                onClick = { isExpandedConsigneeContact = !isExpandedConsigneeContact },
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

                            Spacer(Modifier.width(9.dp))

                            // Кнопка редактирования
                            if (isConsigneeContactEditable) {
                                // Gated on isAgreementSigned like the name button, sending the
                                // user to onSignAgreement first.
                                IconButton(
                                    onClick = {
                                        if (isAgreementSigned) isExpandedConsigneeContact = true else onSignAgreement()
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
                // phoneViewModel passes a null ConsigneePhone.
                PhoneFields(
                    Modifier
                        .padding(horizontal = 18.dp)
                        .padding(top = 9.dp),
                    phoneViewModel?.let {
                        // A fresh ConsigneePhone is built from the view model's three fields on
                        // every recomposition.
                        ConsigneePhone(
                            consigneePhone = it.consigneePhone,
                            newConsigneePhone = it.newConsigneePhone,
                            canChangeConsigneeContactPhone = it.canChangeConsigneeContactPhone
                        )
                    },
                    isPhoneEditing,
                    null,
                    { phone ->
                        isPhoneEditing = false
                        // The editing flag is cleared before the callback, so the field closes
                        // even if the caller leaves the phone unchanged.
                        onPhoneChange(phone)
                    },
                    { if (isAgreementSigned) isPhoneEditing = true else onSignAgreement() },
                    isB2B
                )

                // address
                if (consigneeAddress?.isBlank()?.not() == true) {
                    Row {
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
                                    onClick = { if (isEditableAddress) onEditClick() else onShowClick() }
                                )
                        ) {
                            // Top and bottom spacers sit inside the clickable column, so the tap
                            // area reaches past the text.
                            Spacer(modifier = Modifier.height(9.dp))

                            Row(verticalAlignment = Alignment.Bottom) {
                                // Inside this branch consigneeAddress is non-blank, so this yields
                                // it unchanged.
                                Text(
                                    text = consigneeAddress.orEmpty().ifBlank { "" },
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(top = 2.dp),
                                    color = DpdTheme.colors.onSurface,
                                    style = DpdTheme.typography.body
                                )

                                // Кнопка редактирования
                                if (consigneeContact != null) {
                                    // Shown only when consigneeContact is non-null, even though it
                                    // belongs to the address row. It runs the same action as
                                    // tapping the column; as the inner clickable it handles its
                                    // own taps.
                                    IconButton(
                                        onClick = if (isEditableAddress) onEditClick else onShowClick,
                                        modifier = Modifier
                                            .padding(horizontal = 18.dp)
                                            .size(18.dp),
                                        content = {
                                            Icon(
                                                imageVector = if (isEditableAddress) {
                                                    // Edit icon when the address can be changed, arrow
                                                    // when it can only be viewed, matching the action
                                                    // chosen on click.
                                                    Icons.Filled.Edit
                                                } else {
                                                    Icons.Filled.KeyboardArrowRight
                                                },
                                                contentDescription = null
                                            )
                                        }
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(6.dp))
                        }
                    }
                    // Keeps the same 9 dp bottom gap for the card whether or not the address row
                    // is shown.
                    Spacer(modifier = Modifier.height(9.dp))
                } else {
                    // Without an address the card still ends with 9 dp below the phone fields.
                    Spacer(modifier = Modifier.height(9.dp))
                }
            }
        }
    }
}
