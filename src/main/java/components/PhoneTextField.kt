package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.phone.ui.PhoneVisualTransformation
import theme.AppTheme

/**
 * The phone number input: the national digits after the country code, at most 9 for Belarus and
 * 10 elsewhere, each change handed to [onValueChange] as digits only. The digits are shown in the
 * number's mask ("+375(00)000-00-00" for Belarus, "+7(000)000-00-00" otherwise), its untyped
 * part in the secondary text colour, and a clear button calls [onClearClick] while there is text.
 */
@Composable
fun PhoneTextField(
    modifier: Modifier = Modifier,
    value: String,
    onClearClick: () -> Unit,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isBelarus: Boolean = false,
) {
    val maxDigits = if (isBelarus) 9 else 10
    TextField(
        value = value,
        onValueChange = { text -> onValueChange(text.filter(Char::isDigit).take(maxDigits)) },
        modifier = modifier,
        textStyle = AppTheme.appTextStyles.middleText.copy(color = AppTheme.appColors.primaryTextColor),
        visualTransformation = PhoneVisualTransformation(isBelarus, AppTheme.appColors.secondaryTextColor.value.toLong()),
        trailingIcon = if (value.isNotEmpty()) {
            {
                IconButton(onClick = onClearClick) {
                    Icon(Icons.Filled.Clear, contentDescription = null, tint = AppTheme.appColors.secondaryTextColor)
                }
            }
        } else {
            null
        },
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = AppTheme.appColors.accentColor,
            focusedIndicatorColor = AppTheme.appColors.accentColor,
            unfocusedIndicatorColor = AppTheme.appColors.dividerColor,
        ),
    )
}
