package app.phone.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import button.ActionButtons
import coil3.compose.AsyncImage
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Small composables that the screens share: spaces, clickable modifiers, buttons, text fields, a
 * checkbox row, an error dialog and a photo.
 */
object CommonComponents {

    /** A horizontal gap of [width] dp. */
    @Composable
    fun drawHorizontalSpace(width: Float) {
        Spacer(Modifier.width(width.dp))
    }

    /** A vertical gap of [height] dp. */
    @Composable
    fun drawVerticalSpace(height: Float) {
        Spacer(Modifier.height(height.dp))
    }

    /** Makes the element clickable with [onClick], showing the ripple on a press. */
    fun Modifier.withRippleClick(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

    /** [modifier] made clickable with [onClick], as [withRippleClick] does. */
    @Composable
    fun clickableModifier(modifier: Modifier, onClick: () -> Unit): Modifier =
        modifier.withRippleClick(onClick)

    /** The screens' action button, [ActionButtons.actionButton], under the name the dialogs call. */
    @Composable
    fun TextAction(
        modifier: Modifier,
        text: String,
        iconRes: Int?,
        iconSize: Int,
        outlined: Boolean,
        onClick: () -> Unit,
    ) = ActionButtons.actionButton(modifier, text, iconRes, iconSize, outlined, onClick)

    /** The screens' main button, [components.PrimaryButton], under the name the dialogs call. */
    @Composable
    fun PrimaryButton(modifier: Modifier, text: String, enabled: Boolean, onClick: () -> Unit) =
        components.PrimaryButton(modifier, text, enabled, onClick)

    /**
     * A dialog showing the error [message]; [confirmButton] closes it, as does a tap outside it,
     * which calls [onDismiss].
     */
    @Composable
    fun drawErrorMessage(
        modifier: Modifier,
        message: String,
        onDismiss: () -> Unit,
        confirmButton: @Composable () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = confirmButton,
            modifier = modifier,
            text = { Text(message, style = LocalAppTypography.current.body) },
        )
    }

    /**
     * A one-line text field on a clear background showing [value], with [placeholder] while it is
     * empty; each edit goes to [onValueChange] and each gain or loss of focus to [onFocusChanged].
     */
    @Composable
    fun InputField(
        modifier: Modifier,
        value: String,
        placeholder: String,
        onValueChange: (String) -> Unit,
        onFocusChanged: (Boolean) -> Unit,
    ) {
        val colors = LocalAppColors.current
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.onFocusChanged { onFocusChanged(it.isFocused) },
            textStyle = LocalAppTypography.current.input.copy(color = colors.textPrimary),
            placeholder = { Text(placeholder, color = colors.hintText) },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = colors.cursor,
                focusedIndicatorColor = colors.accent,
                unfocusedIndicatorColor = colors.divider,
            ),
        )
    }

    /**
     * An outlined one-line text field showing [label] in [style], with [placeholder] in
     * [labelStyle] while it is empty, the cursor in [cursorColor] and the outline in
     * [borderColor]; each edit goes to [onValueChange].
     */
    @Composable
    fun drawStyledTextField(
        modifier: Modifier,
        label: String,
        placeholder: String,
        labelStyle: TextStyle,
        style: TextStyle,
        onValueChange: (String) -> Unit,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        cursorColor: Color,
        borderColor: Color,
    ) {
        OutlinedTextField(
            value = label,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = style,
            placeholder = { Text(placeholder, style = labelStyle) },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                cursorColor = cursorColor,
                focusedBorderColor = borderColor,
                unfocusedBorderColor = borderColor,
            ),
        )
    }

    /**
     * A checkbox in the accent colour followed by [label]; a tap on the box toggles [checked].
     * Static, as its restart lambda [TextToolbarLambda] calls it from Java.
     */
    @JvmStatic
    @Composable
    fun drawCheckboxRow(
        modifier: Modifier,
        label: String,
        checked: Boolean,
        enabled: Boolean,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        val colors = LocalAppColors.current
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = CheckboxDefaults.colors(checkedColor = colors.checkboxChecked),
            )
            Text(label, color = colors.textPrimary, style = LocalAppTypography.current.body)
        }
    }

    /**
     * The photo at [url], showing [placeholder] while it loads and [error] if it fails; a tap
     * hands [url] to [onClick].
     */
    @Composable
    fun PhotoItem(
        url: String,
        modifier: Modifier,
        placeholder: Painter,
        error: Painter,
        onClick: (String) -> Unit,
    ) {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier.withRippleClick { onClick(url) },
            placeholder = placeholder,
            error = error,
        )
    }
}
