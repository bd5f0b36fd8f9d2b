package app.delivery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compat.LogHelper
import app.model.alert.DepartmentInfoModel
import app.modifier.appClickable
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.model.DeliveryDateModel
import ru.lanlalix.recipient.R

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
    val endDate = model.endDate
    val deliveryMoment = model.deliveryMoment
    // The whole block is a tap target for onEditClick with no ripple. The remembered interaction
    // source keeps the same instance across recompositions.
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
        Row {
            Icon(
                painter = painterResource(R.drawable.ic_date_input),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 18.dp).padding(top = 9.dp).size(18.dp),
                tint = AppTheme.colors.iconTint,
            )
            // The weight lets the column fill the width between the leading icon and the row's
            // right edge.
            Column(modifier = Modifier.weight(1f)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The title has its own handler, so a tap on it calls onCalendarClick rather
                    // than the block's onEditClick.
                    Text(
                        text = model.title,
                        modifier = Modifier.appClickable { onCalendarClick() }.padding(top = 9.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )

                    if (model.isCalendarAvailable) {
                        // The weight takes all width left after the title, and TextAlign.End
                        // pushes the link to the right edge.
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
                Row(verticalAlignment = Alignment.Bottom) {
                    // A whitespace-only value renders as empty text, but the row is still laid out
                    // so the edit button keeps its place.
                    Text(
                        text = if (model.value.isBlank()) "" else model.value,
                        modifier = Modifier.weight(1f).padding(top = 2.dp),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.subtitle,
                    )
                    // The size is set to 18dp to match the leading date icon.
                    IconButton(
                        onClick = onEditClick,
                        modifier = Modifier.padding(horizontal = 18.dp).size(18.dp),
                    ) {
                        Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                    }
                }

                // A null or blank deliveryMoment hides this row and its 8dp spacer.
                if (deliveryMoment != null && deliveryMoment.isNotBlank()) {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        Text(
                            text = LogHelper.getString(R.string.control_delivery_moment_title),
                            modifier = Modifier,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body,
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = deliveryMoment,
                            modifier = Modifier,
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                }

                // Only null hides this row, so an empty endDate still shows the label with an
                // empty value.
                if (endDate != null) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        Text(
                            text = "Срок хранения до:",
                            modifier = Modifier,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body,
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = endDate,
                            modifier = Modifier,
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                }

                // Нижний отступ, когда ни одной дополнительной строки нет
                if (endDate == null && deliveryMoment == null) {
                    // This keeps the block's bottom padding when neither extra row adds its own
                    // 8dp spacer.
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
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.surface, RoundedCornerShape(9.dp))
            .padding(horizontal = 18.dp),
    ) {
        // The top inset is 9dp and the bottom one is 12dp, so the two spacers are not
        // interchangeable.
        Spacer(Modifier.height(9.dp))
        Text(
            text = LogHelper.getString(R.string.tab_departments),
            modifier = Modifier,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.label,
        )

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the button its full 36dp first. The title wraps into the rest, and
            // text past three lines is cut with an ellipsis.
            Text(
                text = model.title,
                modifier = Modifier.weight(1f).padding(top = 2.dp),
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = LocalAppTypography.current.label,
            )
            Spacer(Modifier.width(9.dp))
            // Zero content padding keeps the icon centred inside the 36dp circle, because the
            // default button padding would squeeze it.
            Button(
                onClick = onLocationClick,
                modifier = Modifier.size(36.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(backgroundColor = LocalAppColors.current.surface),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(imageVector = Icons.Default.LocationOn, contentDescription = null)
            }
            Spacer(Modifier.width(3.dp))
        }
        Spacer(Modifier.height(12.dp))
    }
}
