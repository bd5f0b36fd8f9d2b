package app.delivery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.PhoneInput
import components.SmallTextField
import components.drawLabeledCard
import app.phone.ui.CommonComponents.withRippleClick
import app.consignee.ConsigneePhone
import app.courier.CourierInfoModel
import theme.AppTheme as DesignTheme
import ru.lanlalix.recipient.R
import theme.LocalAppColors
import theme.LocalAppTypography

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
    if (consigneePhone == null) return

    val canChangeConsigneeContactPhone = consigneePhone.canChangeConsigneeContactPhone
    val newConsigneePhone = consigneePhone.newConsigneePhone
    val displayString = consigneePhone.combinedConsigneePhone
    val phone = consigneePhone.consigneePhone

    if (!isEditMode) {

        Row(
            modifier = modifier
                .fillMaxWidth()
                .withRippleClick { if (canChangeConsigneeContactPhone) onChangeClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (displayString.isBlank() && !canChangeConsigneeContactPhone) {
                // No phone and no way to add one: the row stays empty
            } else if (displayString.isBlank() && canChangeConsigneeContactPhone) {
                Text(
                    text = "Добавить новый телефон",
                )

                Spacer(modifier = Modifier.weight(1f))

                Icon(
                    painter = painterResource(R.drawable.ic_new_phone),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = LocalAppColors.current.icon,
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_contact_phone),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = LocalAppColors.current.icon,
                )

                Spacer(modifier = Modifier.width(18.dp))
                Text(
                    text = consigneePhone.combinedConsigneePhone
                )
                if (canChangeConsigneeContactPhone) {
                    Spacer(modifier = Modifier.weight(1f))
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
        Column(
            modifier = modifier
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (!phone.isBlank()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_contact_phone),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = LocalAppColors.current.icon,
                    )

                    Spacer(modifier = Modifier.width(18.dp))
                    Text(
                        text = consigneePhone.consigneePhone
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            // First part of the new phone with its first "7" removed
            val mobileNumber = remember {
                val first = newConsigneePhone.split(*charArrayOf()).getOrNull(0) ?: ""
                mutableStateOf(first.replaceFirst("7", ""))
            }
            val extension = remember {
                mutableStateOf(newConsigneePhone.split(*charArrayOf()).getOrNull(1) ?: "")
            }

            if (showCityCode) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    drawLabeledCard(
                        text = "Мобильный номер",
                        selected = expandedState.value,
                        onClick = { expandedState.value = true },
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    drawLabeledCard(
                        text = "Городской номер",
                        selected = !expandedState.value,
                        onClick = { expandedState.value = false },
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PhoneInput(
                    Modifier.weight(1f),
                    mobileNumber.value.take(10),
                    { mobileNumber.value = "" },
                    { mobileNumber.value = it },
                    false,
                    KeyboardOptions(keyboardType = KeyboardType.Number),
                    null,
                    false,
                    DesignTheme.typography.input.copy(lineHeight = 15.sp),
                    DesignTheme.typography.input.copy(lineHeight = 15.sp),
                    false,
                )

                if (!expandedState.value) {
                    Spacer(modifier = Modifier.width(8.dp))
                    SmallTextField(
                        Modifier.requiredWidth(72.dp),
                        extension.value.take(6),
                        "",
                        DesignTheme.typography.input.copy(lineHeight = 15.sp),
                        DesignTheme.typography.input.copy(lineHeight = 15.sp),
                        { extension.value = it },
                        false,
                        null,
                        null,
                        KeyboardOptions(keyboardType = KeyboardType.Number),
                        null,
                        true,
                        1,
                        null,
                        null,
                        null,
                        null,
                        Color(0),
                        DesignTheme.colors.border,
                        DesignTheme.colors.border,
                        DesignTheme.colors.cursor,
                    )
                }

                Spacer(modifier = Modifier.width(9.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_apply),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .withRippleClick {
                            onSaveNewPhone(
                                if (expandedState.value) mobileNumber.value
                                else "${mobileNumber.value} ${extension.value}"
                            )
                        },
                    tint = if (mobileNumber.value.length == 10) {
                        DesignTheme.colors.primary
                    } else {
                        DesignTheme.colors.disabled
                    },
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun CourierCard(
    courier: CourierInfoModel,
    onLocationClick: () -> Unit,
    onCallClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .fillMaxWidth()
            .background(LocalAppColors.current.surface, RoundedCornerShape(5.dp))
            .padding(horizontal = 18.dp)
    ) {
        Spacer(modifier = Modifier.height(9.dp))

        Text(
            text = stringResource(R.string.courier_title),
            modifier = Modifier,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.body,
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = courier.name,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 2.dp),
                color = LocalAppColors.current.primaryText,
                style = LocalAppTypography.current.body,
            )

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
            if (!courier.phone.isBlank()) {
                Spacer(modifier = Modifier.width(9.dp))
                Button(
                    onClick = onCallClick,
                    modifier = Modifier.size(36.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(backgroundColor = LocalAppColors.current.surface),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Icon(Icons.Filled.Call, contentDescription = null)
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))
    }
}
