/*
 * Adds process-text entries to a text context menu. When the selection is specified and non-empty,
 * each activity that queryActivities finds becomes a menu item whose action is a
 * ResolveItemAction, with dividers placed before and after the items.
 */
package text.actions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.format.TextRange;
import app.text.menu.ActionDivider;
import app.text.menu.ItemIndex;
import app.text.menu.TextContextMenuItem;

import queries.ActivityQuery;

import textmenu.ActionMenuBuilder;

import java.util.List;

public abstract class TextActionRegistry {
    public static final ActivityQuery queryActivities = new ActivityQuery(19);
    /**
     * Shared launcher used by every ResolveItemAction; variant 0 is the process-text branch.
     */
    public static final TextActionFunction textAction = new TextActionFunction(0);

    public static final void addProcessTextItems(ActionMenuBuilder mutableActions, Context context, boolean readonly, String selected, long selection) {
        if (!TextRange.isUnspecified(selection) && selected.length() != 0) {

            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> activities = (List<ResolveInfo>) queryActivities.invoke(context);
            // With no matching activities nothing is added, not even dividers; with two activities
            // the list grows by four entries: a divider, two items and a divider.
            if (!activities.isEmpty()) {
                mutableActions.actions.add(ActionDivider.INSTANCE);

                int i = 0;
                for (int iSize = activities.size(); i < iSize; i++) {
                    ResolveInfo info = activities.get(i);
                    mutableActions.actions.add(new TextContextMenuItem(new ItemIndex(i), info.loadLabel(pm).toString(), 0, new ResolveItemAction(context, info, readonly, selected, selection)));
                }

                mutableActions.actions.add(ActionDivider.INSTANCE);
            }
        }
    }
}
