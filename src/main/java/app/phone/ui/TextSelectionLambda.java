/*
 * Draws one of two filled buttons, chosen by the constructor that built the instance. Mode 0
 * renders a string label with a click callback through CommonComponents.drawFilledButton; mode 1
 * renders an annotated label with button colors through ButtonRenderer.renderFilled. The extra and
 * value fields change meaning with the mode, and invoke casts them back to match.
 */
package app.phone.ui;

import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;
import app.ui.components.ButtonColors;
import app.ui.components.ButtonRenderer;

import kotlin.Unit;

import functions.DefinitionFunction;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import text.AnnotatedText;

public final class TextSelectionLambda implements DefinitionFunction {
    public final int changedFlags;
    public final int mode;
    /**
     * In mode 0, extra holds the click callback; in mode 1 it holds ButtonColors, and the mode 1
     * constructor takes no callback at all.
     */
    public final Object extra, value;
    public final Modifier modifier;
    public final boolean enabled;

    public TextSelectionLambda(Modifier modifier, String value, boolean enabled, Function0 onClick, int changedFlags) {
        this.mode = 0;
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.extra = onClick;
        this.changedFlags = changedFlags;
    }

    public TextSelectionLambda(boolean enabled, AnnotatedText text, Modifier modifier, ButtonColors colors, int changedFlags) {
        mode = 1;

        this.enabled = enabled;
        this.value = text;
        this.modifier = modifier;
        this.extra = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object flags) {
        switch (mode) {
            case 0: {
                // Both branches force bit 0 of changedFlags before the update, so 4 becomes 5.
                int updateChangedFlags = CompositionLocalReader.updateChangedFlags(changedFlags | 1);
                CommonComponents.drawFilledButton(
                        modifier, (String) value, enabled, (Function0) extra, (Composer) obj, updateChangedFlags
                );
                return Unit.INSTANCE;
            }

            default: {
                int updateChangedFlags = CompositionLocalReader.updateChangedFlags(changedFlags | 1);
                ButtonRenderer.renderFilled(
                        enabled, (AnnotatedText) value, modifier, (ButtonColors) extra, (Composer) obj, updateChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
