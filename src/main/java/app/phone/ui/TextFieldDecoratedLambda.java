/*
 * Captures every argument of a phone-number field and replays them into
 * CommonComponents.drawPhoneField when invoked with a Composer. The two stored change-flag words
 * go through updateChangedFlags before the call, while defaultFlags is passed as stored, so the
 * drawer receives the same argument set on each invocation.
 */
package app.phone.ui;

import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import kotlin.Unit;

import functions.DefinitionFunction;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

public final class TextFieldDecoratedLambda implements DefinitionFunction {
    public final String phone;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function1 onPhoneChange;
    public final boolean readOnly;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean enabled;
    public final TextStyle textStyle, labelStyle;
    public final boolean singleLine;
    public final int changedFlags, changedFlags1;
    public final int defaultFlags;

    /**
     * Arguments are stored as given, with no checks; a null modifier, style or callback reaches
     * drawPhoneField as it is.
     */
    public TextFieldDecoratedLambda(Modifier modifier, String phone, Function0 onClick, Function1 onPhoneChange, boolean readOnly, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean enabled, TextStyle textStyle, TextStyle labelStyle, boolean singleLine, int changedFlags, int changedFlags1, int defaultFlags) {
        this.modifier = modifier;
        this.phone = phone;
        this.onClick = onClick;
        this.onPhoneChange = onPhoneChange;
        this.readOnly = readOnly;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.singleLine = singleLine;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        // A first argument that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) obj;

        // The first flag word gets its lowest bit set before the update, so 4 becomes 5; the
        // second word is passed without that bit forced.
        int updateChangedFlags = CompositionLocalReader.updateChangedFlags(changedFlags | 1);
        int updateChangedFlags1 = CompositionLocalReader.updateChangedFlags(this.changedFlags1);
        CommonComponents.drawPhoneField(this.modifier, this.phone, this.onClick, this.onPhoneChange, this.readOnly, this.keyboardOptions, this.keyboardActions, this.enabled, this.textStyle, this.labelStyle, this.singleLine, composer, updateChangedFlags, updateChangedFlags1, defaultFlags);
        return Unit.INSTANCE;
    }
}
