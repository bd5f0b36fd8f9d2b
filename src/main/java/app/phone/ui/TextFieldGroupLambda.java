/*
 * Stores the arguments of an information dialog, with its text given both as strings and as
 * resource ids, and draws it through CommonComponents.drawInfoDialog when invoked with a Composer.
 */
package app.phone.ui;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import app.core.CompositionLocalReader;

import kotlin.Unit;

import androidx.compose.ui.window.DialogProperties;

import functions.DefinitionFunction;
import kotlin.jvm.functions.Function0;

public final class TextFieldGroupLambda implements DefinitionFunction {
    /**
     * Resource ids sit beside the plain title and message strings; both forms are forwarded, and
     * drawInfoDialog decides how to use them.
     */
    public final int titleRes;
    public final int messageRes;
    public final int changedFlags;
    public final int defaultFlags;
    public final Function0 onDismiss;
    public final String title;
    public final Painter icon;
    public final String message;
    /**
     * The button slot goes to the drawer as stored, with no null check here.
     */
    public final DefinitionFunction confirmButton;
    public final DialogProperties dialogProperties;

    public TextFieldGroupLambda(Function0 onDismiss, String title, Painter icon, String message, int titleRes, int messageRes, DefinitionFunction confirmButton, DialogProperties dialogProperties, int changedFlags, int defaultFlags) {
        this.onDismiss = onDismiss;
        this.title = title;
        this.icon = icon;
        this.message = message;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.confirmButton = confirmButton;
        this.dialogProperties = dialogProperties;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;

        // Bit 0 of the stored changedFlags is forced on before the update, so 0 becomes 1, while
        // defaultFlags goes to the drawer as stored.
        int updateChangedFlags = CompositionLocalReader.updateChangedFlags(changedFlags | 1);
        CommonComponents.drawInfoDialog(
                this.onDismiss,
                this.title,
                this.icon,
                this.message,
                this.titleRes,
                this.messageRes,
                this.confirmButton,
                this.dialogProperties,
                composer,
                updateChangedFlags,
                defaultFlags
        );
        return Unit.INSTANCE;
    }
}
