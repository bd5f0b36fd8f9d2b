/*
 * Captures the title, colors, text style, corner radius, elevation, highlight flag and content
 * callback of a card, and draws it as a labeled card through CommonComponents.drawLabeledCard when
 * invoked with a Composer.
 */
package app.phone.ui;

import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;
import app.format.TextStyleValue;

import kotlin.Unit;

import functions.DefinitionFunction;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

public final class TextLayoutLambda implements DefinitionFunction {
    /**
     * Colors are packed long values forwarded to the drawer without conversion; corner radius and
     * elevation are raw floats with no range check here.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final float cornerRadius;
    public final boolean highlighted;
    public final Function0 content;
    public final float elevation;
    public final Modifier modifier;
    public final long borderColor;
    public final String title;
    public final TextStyleValue textStyle;

    public TextLayoutLambda(String title, Modifier modifier, boolean highlighted, long backgroundColor, long contentColor, TextStyleValue textStyle, long borderColor, float cornerRadius, float elevation, Function0 content, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;

        // A fixed constant supplies the change flags, so every invocation hands drawLabeledCard
        // the same flag value, whichever arguments differ from the last call.
        int updateChangedFlags = CompositionLocalReader.updateChangedFlags(7);
        CommonComponents.drawLabeledCard(this.title, this.modifier, this.highlighted, this.backgroundColor, this.contentColor, this.textStyle, this.borderColor, this.cornerRadius, this.elevation, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
