/*
 * Keeps the modifier, label, checked and enabled state and change callback of a labeled checkbox
 * row, and draws it through CommonComponents.drawCheckboxRow when invoked with a Composer.
 */
package app.phone.ui;

import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;

import kotlin.Unit;

import functions.DefinitionFunction;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

public final class TextToolbarLambda implements DefinitionFunction {
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    /**
     * The callback goes to the drawer as stored; checked is final, so showing a new state needs a
     * new instance.
     */
    public final Function1 onCheckedChange;

    public TextToolbarLambda(Modifier modifier, String label, boolean checked, boolean enabled, Function1 onCheckedChange, int flags) {
        this.modifier = modifier;
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object flags) {
        Composer composer = (Composer) obj;

        int updateChangedFlags = CompositionLocalReader.updateChangedFlags(385);
        CommonComponents.drawCheckboxRow(this.modifier, this.label, this.checked, this.enabled, this.onCheckedChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
