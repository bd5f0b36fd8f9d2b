/*
 * Combines two drawing routines behind one DefinitionFunction. The first constructor sets mode 0
 * and a Function0 content that invoke passes to CommonComponents.drawSectionHeader; the second
 * sets mode 1 and an IconPainter that goes to IconRenderer.render. Title, modifier, color and both
 * flag words are shared by the two paths, and each branch casts content to the type its
 * constructor stored.
 */
package app.phone.ui;

import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;
import app.ui.components.IconRenderer;

import kotlin.Unit;

import functions.DefinitionFunction;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import painter.IconPainter;

public final class TextStyleLambda implements DefinitionFunction {
    public final long color;
    public final int changedFlags;
    /**
     * Typed as Object so one field can carry the content of either mode; mode and content are
     * final and set together, so a content from one constructor never meets the other mode.
     */
    public final Object content;
    public final int defaultFlags;
    public final Modifier modifier;
    public final int mode;
    public final String title;

    public TextStyleLambda(Modifier modifier, String title, long color, Function0 content, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.modifier = modifier;
        this.title = title;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public TextStyleLambda(IconPainter content, String title, Modifier modifier, long color, int changedFlags, int defaultFlags) {
        mode = 1;

        this.content = content;
        this.title = title;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object flags) {
        switch (this.mode) {
            case 0: {
                int updateChangedFlags = CompositionLocalReader.updateChangedFlags(this.changedFlags | 1);
                CommonComponents.drawSectionHeader(this.modifier, this.title, this.color, (Function0) this.content, (Composer) obj, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }

            default: {
                // As in mode 0, changedFlags gets bit 0 set, so 10 becomes 11, and defaultFlags is
                // forwarded as stored.
                int updateChangedFlags = CompositionLocalReader.updateChangedFlags(this.changedFlags | 1);
                IconRenderer.render((IconPainter) this.content, this.title, this.modifier, this.color, (Composer) obj, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
