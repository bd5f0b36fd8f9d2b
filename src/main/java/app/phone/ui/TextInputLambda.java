/*
 * Serves two kinds of clickable text through one class. The constructor used sets mode, and invoke
 * switches on it to draw either a styled text action through CommonComponents or an annotated
 * button through ButtonRenderer.renderClickable. The shared value and extra fields hold different
 * types per mode, and each branch casts them back to what its constructor stored.
 */
package app.phone.ui;

import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;
import app.format.TextStyleValue;
import app.ui.components.ButtonColors;
import app.ui.components.ButtonRenderer;

import kotlin.Unit;

import functions.DefinitionFunction;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import text.AnnotatedText;

public final class TextInputLambda implements DefinitionFunction {
    public final Function0 onClick;
    public final int mode;
    public final int flags;
    /**
     * Mode 0 stores a String and a TextStyleValue here; mode 1 stores an AnnotatedText and
     * ButtonColors.
     */
    public final Object value, extra;
    public final Modifier modifier;
    public final boolean enabled;

    public TextInputLambda(Modifier modifier, String value, TextStyleValue style, int flags, boolean enabled, Function0 onClick, int changedFlags) {
        this.mode = 0;
        this.modifier = modifier;
        this.value = value;
        this.extra = style;
        this.flags = flags;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    public TextInputLambda(AnnotatedText text, Function0 onClick, Modifier modifier, boolean enabled, ButtonColors colors, int flags) {
        mode = 1;

        this.value = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.extra = colors;
        this.flags = flags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object changed) {
        switch (mode) {
            case 0: {
                // Mode 0 uses a fixed constant for its change flags, and its stored flags travel
                // as an ordinary argument of drawTextAction.
                int updateChangedFlags = CompositionLocalReader.updateChangedFlags(7);
                CommonComponents.drawTextAction(
                        modifier, (String) value, (TextStyleValue) extra, flags, enabled, onClick, (Composer) obj, updateChangedFlags
                );
                return Unit.INSTANCE;
            }

            default: {
                // Any mode other than 0 lands here, where flags serve as change flags with bit 0
                // forced, so 2 becomes 3.
                int updateChangedFlags = CompositionLocalReader.updateChangedFlags(flags | 1);
                ButtonRenderer.renderClickable(
                        (AnnotatedText) value, onClick, modifier, enabled, (ButtonColors) extra, (Composer) obj, updateChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
