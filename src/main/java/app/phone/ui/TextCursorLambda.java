/*
 * Holds the arguments for a delete row and, when invoked with a Composer, draws it through
 * CommonComponents.drawDeleteRow.
 */
package app.phone.ui;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;

import kotlin.Unit;

import functions.DefinitionFunction;
import kotlin.jvm.functions.Function0;

public final class TextCursorLambda implements DefinitionFunction {
    public final Function0 onDelete;
    public final float spacing;
    public final boolean visible;
    public final Painter icon;

    /**
     * The four stored values are forwarded unchanged to drawDeleteRow on every call to invoke.
     */
    public TextCursorLambda(boolean visible, float spacing, Function0 onDelete, Painter icon, int defaultFlags) {
        this.visible = visible;
        this.spacing = spacing;
        this.onDelete = onDelete;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object updatedChangedFlagsValue) {
        Composer composer = (Composer) obj;

        // A fixed constant, not a stored value, goes through updateChangedFlags, so every
        // invocation hands the drawer the same flags.
        int updateChangedFlags = CompositionLocalReader.updateChangedFlags(3073);
        CommonComponents.drawDeleteRow(this.visible, this.spacing, this.onDelete, this.icon, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
