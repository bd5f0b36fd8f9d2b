/*
 * Bundles the full argument list of a styled text field and redraws it through
 * CommonComponents.drawStyledTextField when invoked with a Composer. The list covers icons,
 * keyboard settings, visual transformation, interaction source, focus callback and four packed
 * colors. The constructor only copies values into final fields, so one instance always replays the
 * same field. invoke derives three change-flag words and forwards defaultFlags as stored.
 */
package app.phone.ui;

import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;
import app.coroutine2.EventChannel;
import app.format.TextStyleValue;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;

import functions.DefinitionFunction;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

public final class TextFieldFullLambda implements DefinitionFunction {
    public final String label;
    public final String text;
    public final TextStyleValue labelStyle, textStyle;
    public final Modifier modifier;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * No check ties maxLines to singleLine here; both are forwarded as given.
     */
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout, onValueChange;
    public final EventChannel interactionSource;
    public final Function1 onFocusChanged;
    /**
     * Colors are held as raw long values, the packed form that Compose color parameters take, and
     * are forwarded without conversion.
     */
    public final long textColor, cursorColor;
    public final long focusedBorderColor, unfocusedBorderColor;
    /**
     * Icon slots are DefinitionFunction values handed to the drawer as they are; a null is not
     * replaced here.
     */
    public final DefinitionFunction leadingIcon;
    public final DefinitionFunction trailingIcon;
    public final boolean enabled;
    public final int defaultFlags;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Parameter order differs from field order; changedFlags through changedFlags2 and
     * defaultFlags come last and feed only the flag handling in invoke.
     */
    public  TextFieldFullLambda(Modifier modifier, String text, String label, TextStyleValue textStyle, TextStyleValue labelStyle, Function1 onValueChange, boolean enabled, DefinitionFunction leadingIcon, DefinitionFunction trailingIcon, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, EventChannel interactionSource, Function1 onFocusChanged, long textColor, long cursorColor, long focusedBorderColor, long unfocusedBorderColor, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.label = label;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.onFocusChanged = onFocusChanged;
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.focusedBorderColor = focusedBorderColor;
        this.unfocusedBorderColor = unfocusedBorderColor;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;

        // Only the first flag word has bit 0 forced on, so 8 becomes 9; changedFlags1 and
        // changedFlags2 go to updateChangedFlags without that bit.
        int updateChangedFlags = CompositionLocalReader.updateChangedFlags(changedFlags | 1);
        int updateChangedFlags1 = CompositionLocalReader.updateChangedFlags(this.changedFlags1);
        int updateChangedFlags2 = CompositionLocalReader.updateChangedFlags(this.changedFlags2);
        // Argument order must match the signature of drawStyledTextField exactly; many neighbours
        // share a type, such as the four longs and the Function1 callbacks, so a swap would still
        // compile.
        CommonComponents.drawStyledTextField(this.modifier, this.text, this.label, this.textStyle,
                this.labelStyle, this.onValueChange, this.enabled, this.leadingIcon, this.trailingIcon,
                this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines,
                this.visualTransformation, this.onTextLayout, this.interactionSource, this.onFocusChanged,
                this.textColor, this.cursorColor, this.focusedBorderColor, this.unfocusedBorderColor, composer, updateChangedFlags,
                updateChangedFlags1, updateChangedFlags2, defaultFlags);
        return Unit.INSTANCE;
    }
}
