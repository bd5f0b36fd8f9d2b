/*
 * Holds a modifier, a visibility flag, a dismiss callback and an icon, and draws a dismissable
 * dialog through CommonComponents.drawDismissableDialog when invoked with a Composer.
 */
package app.phone.ui;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;

import kotlin.Unit;

import functions.DefinitionFunction;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

public final class TextFieldSimpleLambda implements DefinitionFunction {
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final boolean visible;
    public final Painter icon;

    public TextFieldSimpleLambda(Modifier modifier, boolean visible, Function0 onDismiss, Painter icon, int flags) {
        this.modifier = modifier;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;

        // The flags come from a fixed constant rather than any stored value, so each invocation
        // passes the same result of updateChangedFlags.
        int updateChangedFlags = CompositionLocalReader.updateChangedFlags(3079);
        CommonComponents.drawDismissableDialog(this.modifier, this.visible, this.onDismiss, this.icon, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
