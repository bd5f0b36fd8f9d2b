package app.phone.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import button.ActionButtons
import coil3.compose.AsyncImage
import ru.lanlalix.recipient.R
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Small composables that the screens share: spaces, clickable modifiers, buttons, text fields, a
 * checkbox row, an error dialog and a photo; and, for the phone fields' Java restart lambdas, a
 * delete button, a phone field, an action row, an info dialog and an image dialog.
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
            colors = underlinedFieldColors(),
        )
    }

    /** The underlined fields' colours: a clear background, the accent line while focused. */
    @Composable
    private fun underlinedFieldColors(): TextFieldColors {
        val colors = LocalAppColors.current
        return TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = colors.cursor,
            focusedIndicatorColor = colors.accent,
            unfocusedIndicatorColor = colors.divider,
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

    /**
     * While [visible], a delete button showing [icon] after a gap of [spacing] dp; a tap calls
     * [onDelete]. Static, as its restart lambda [TextCursorLambda] calls it from Java.
     */
    @JvmStatic
    @Composable
    fun drawDeleteRow(visible: Boolean, spacing: Float, onDelete: () -> Unit, icon: Painter) {
        if (!visible) return
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(spacing.dp))
            IconButton(onClick = onDelete) {
                Icon(icon, contentDescription = null, tint = LocalAppColors.current.icon)
            }
        }
    }

    /**
     * A one-line phone field under the label "phone number" in [labelStyle], showing [phone] in
     * [textStyle]; each edit goes to [onPhoneChange]. A [readOnly] field hands a tap to [onClick]
     * instead (the screen that edits the number). Static, as its restart lambda
     * [TextFieldDecoratedLambda] calls it from Java.
     */
    @JvmStatic
    @Composable
    fun drawPhoneField(
        modifier: Modifier = Modifier,
        phone: String,
        onClick: () -> Unit,
        onPhoneChange: (String) -> Unit,
        readOnly: Boolean = false,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        enabled: Boolean = true,
        textStyle: TextStyle,
        labelStyle: TextStyle,
        singleLine: Boolean = true,
    ) {
        TextField(
            value = phone,
            onValueChange = onPhoneChange,
            modifier = if (readOnly) modifier.withRippleClick(onClick) else modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = { Text(stringResource(R.string.phone_number), style = labelStyle) },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            colors = underlinedFieldColors(),
        )
    }

    /**
     * A dialog with [icon] above its title ([title], else the string [titleRes]) and its text
     * ([message], else the string [messageRes]); [confirmButton] closes it, as does a tap outside
     * it or back, which call [onDismiss]. Static, as its restart lambda [TextFieldGroupLambda]
     * calls it from Java; [confirmButton] returns Any? so that the lambda's
     * functions.DefinitionFunction, a Function2 of Any?, passes for it.
     */
    @JvmStatic
    @Composable
    fun drawInfoDialog(
        onDismiss: () -> Unit,
        title: String? = null,
        icon: Painter? = null,
        message: String? = null,
        titleRes: Int = 0,
        messageRes: Int = 0,
        confirmButton: @Composable () -> Any?,
        dialogProperties: DialogProperties = DialogProperties(),
    ) {
        val typography = LocalAppTypography.current
        val titleText = title ?: if (titleRes != 0) stringResource(titleRes) else null
        val messageText = message ?: if (messageRes != 0) stringResource(messageRes) else null
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { confirmButton() },
            title = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    icon?.let { Image(it, contentDescription = null) }
                    titleText?.let { Text(it, style = typography.title) }
                }
            },
            text = messageText?.let { { Text(it, style = typography.body) } },
            properties = dialogProperties,
        )
    }

    /**
     * A row of [icon], [title] over [subtitle], and an arrow button that calls [trailing]; a tap
     * on the row calls [onClick], both only while [enabled]. Static, as its restart lambda
     * [TextFieldInputLambda] calls it from Java.
     */
    @JvmStatic
    @Composable
    fun drawActionRow(
        modifier: Modifier = Modifier,
        title: String,
        onClick: () -> Unit,
        subtitle: String? = null,
        trailing: () -> Unit,
        enabled: Boolean = true,
        icon: (@Composable RowScope.() -> Unit)? = null,
    ) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Row(
            modifier.clickable(enabled = enabled, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.invoke(this)
            Column(Modifier.weight(1f)) {
                Text(title, color = colors.textPrimary, style = typography.body)
                subtitle?.let { Text(it, color = colors.textSecondary, style = typography.body) }
            }
            IconButton(onClick = trailing, enabled = enabled) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.icon)
            }
        }
    }

    /**
     * While [visible], a dialog showing [icon]; a tap on it, outside it or back calls [onDismiss].
     * Static, as its restart lambda [TextFieldSimpleLambda] calls it from Java.
     */
    @JvmStatic
    @Composable
    fun drawDismissableDialog(modifier: Modifier, visible: Boolean, onDismiss: () -> Unit, icon: Painter) {
        if (!visible) return
        Dialog(onDismissRequest = onDismiss) {
            Image(icon, contentDescription = null, modifier = modifier.withRippleClick(onDismiss))
        }
    }
}
