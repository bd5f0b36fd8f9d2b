/*
 * A menu-item click action that forwards a captured process-text target, the selected text and the
 * packed selection to TextActionRegistry.textAction, then closes the menu.
 */
package text.actions;

import android.content.Context;
import android.content.pm.ResolveInfo;

import app.format.TextRange;
import app.text.menu.MenuScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ResolveItemAction implements Function1 {
    public final boolean readOnly;
    public final long selection;
    public final Context context;
    public final String text;
    public final ResolveInfo info;

    public ResolveItemAction(Context context, ResolveInfo info, boolean readOnly, String text, long selection) {
        this.context = context;
        this.info = info;
        this.readOnly = readOnly;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object scope) {
        MenuScope menuScope = (MenuScope) scope;
        boolean readOnly = this.readOnly;
        long selection = this.selection;
        // The packed long is wrapped in a TextRange here; textAction, which is variant 0 of
        // TextActionFunction, cuts the selected part out of text and starts the resolved activity.
        TextActionRegistry.textAction.invoke(this.context, this.info, readOnly, this.text, new TextRange(selection));
        menuScope.close();
        return Unit.INSTANCE;
    }
}
