/*
 * Dialog click handler whose kind picks the reaction: kinds 0 to 3 only dismiss the dialog, kind 4
 * passes the dialog and the button index to hh0.a, and every other kind passes them to hh0.b.
 */
package app.main;

import android.content.DialogInterface;

import ru.lanlalix.features.main.MainFragment;
import ru.lanlalix.features.order.edit.order.EditOrderFragment;

import kotlin.reflect.KProperty;

import yads.hh0;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int id) {
        this.kind = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                int i = MainFragment.initialTab;
                dialog.dismiss();
                break;
            case 1:
                int i2 = MainFragment.initialTab;
                dialog.dismiss();
                break;
            case 2:
                int i3 = MainFragment.initialTab;
                dialog.dismiss();
                break;
            case 3:
                KProperty[] properties = EditOrderFragment.bindingProperties;
                dialog.dismiss();
                break;
            case 4:
                // Kind 4 and the default branch do not dismiss the dialog here, so it stays in
                // whatever state hh0.a or hh0.b leaves it.
                hh0.a(dialog, which);
                break;
            default:
                hh0.b(dialog, which);
                break;
        }
    }
}
