/*
 * Keeps the arguments of a clickable row with a title, a subtitle, trailing content and an icon,
 * and draws it through CommonComponents.drawActionRow on each invocation with a Composer.
 */
package app.phone.ui;

import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import functions.DefinitionFunction;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

public final class TextFieldInputLambda implements DefinitionFunction {
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * The icon is a three-argument function, a different interface from the zero-argument trailing
     * and onClick callbacks, so swapping them in the constructor fails to compile.
     */
    public final Function3 icon;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 trailing;
    public final Function0 onClick;
    public final String title;
    public final String subtitle;

    public TextFieldInputLambda(Modifier modifier, String title, Function0 onClick, String subtitle, Function0 trailing, boolean enabled, Function3 icon, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.enabled = enabled;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;

        // changedFlags gets its lowest bit set before the update, so 6 becomes 7; defaultFlags is
        // forwarded as stored.
        int updateChangedFlags = CompositionLocalReader.updateChangedFlags(changedFlags | 1);
        CommonComponents.drawActionRow(
                this.modifier,
                this.title,
                this.onClick,
                this.subtitle,
                this.trailing,
                this.enabled,
                this.icon,
                composer,
                updateChangedFlags,
                defaultFlags
        );
        return Unit.INSTANCE;
    }
}
