/*
 * Puts several five-argument functions behind one class, with variant choosing the branch. Variant
 * 0 launches an explicit ACTION_PROCESS_TEXT activity for the selected part of a text. Every other
 * variant is a composable-style wrapper that merges the caller's change bits with the composer's
 * own comparisons and then either emits MenuItems.item or skips the group.
 */
package text.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.format.TextRange;
import app.text.menu.MenuScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import menuitems.MenuItems;

import menukeys.MenuKey;

public final class TextActionFunction implements Function5 {
    public final int variant;

    public TextActionFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {

        switch (this.variant) {
            case 0:
                Context context = (Context) p1;
                ResolveInfo rInfo = (ResolveInfo) p2;
                boolean readOnly = ((Boolean) p3).booleanValue();
                CharSequence charSequence = (CharSequence) p4;
                TextRange textRange = (TextRange) p5;

                // The substring runs from getMin to getMax of the packed range, with the start
                // included and the end excluded as subSequence defines; it is sent below as
                // EXTRA_PROCESS_TEXT.
                String contents = charSequence.subSequence(TextRange.getMin(textRange.packedValue), TextRange.getMax(textRange.packedValue)).toString();

                // setClassName targets exactly the activity that the ResolveInfo describes, so the
                // intent is explicit; readOnly travels as EXTRA_PROCESS_TEXT_READONLY.
                context.startActivity(new Intent()
                        .setAction(Intent.ACTION_PROCESS_TEXT)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly)
                        .setClassName(rInfo.activityInfo.packageName, rInfo.activityInfo.name)
                        .putExtra(Intent.EXTRA_PROCESS_TEXT, contents));
                return Unit.INSTANCE;
            case 1:
                {
                    MenuScope scope = (MenuScope) p1;
                    MenuKey key = (MenuKey) p2;
                    Function0 onClick = (Function0) p3;
                    Composer composer = (Composer) p4;
                    int changed = (Integer) p5;
                    int dirty;
                    // Each parameter owns a slot in changed: mask 6 for scope, 0x30 for key and
                    // 0x180 for onClick. A zero slot means unknown, so the composer is asked, and
                    // the slot gets the upper bit (4, 32 or 256) if the value changed or the lower
                    // bit (2, 16 or 128) if it did not.
                    if ((changed & 6) == 0) {
                        // Bit 8 (0x40 for key) picks changedInstance over changed; onClick is
                        // always compared with changedInstance.
                        dirty = (((changed & 8) == 0 ? ((ComposerImpl) composer).changed(scope) : ((ComposerImpl) composer).changedInstance(scope)) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((changed & 0x40) == 0 ? ((ComposerImpl) composer).changed(key) : ((ComposerImpl) composer).changedInstance(key)) ? 32 : 16;
                    }
                    if ((changed & 0x180) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInstance(onClick) ? 256 : 128;
                    }
                    // The mask 0x493 keeps the value-1 bit, the three lower "same" bits and 0x400.
                    // Equality with 1170 (0x492) means all three parameters are unchanged, 0x400
                    // is set and the value-1 bit is clear. For example, changed 0x400 with no
                    // composer changes gives dirty 0x492, so hasChanges is false.
                    boolean hasChanges = (dirty & 0x493) != 1170;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(dirty & 1, hasChanges)) {
                        // dirty & 0x3fe drops the value-1 bit and every bit from 0x400 up before
                        // the mask is passed on.
                        MenuItems.item(scope, key, onClick, composerImpl, dirty & 0x3fe);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Runs the same steps as case 1, for every variant other than 0 and 1.
                    MenuScope scope = (MenuScope) p1;
                    MenuKey key = (MenuKey) p2;
                    Function0 onClick = (Function0) p3;
                    Composer composer = (Composer) p4;
                    int changed = (Integer) p5;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((changed & 8) == 0 ? ((ComposerImpl) composer).changed(scope) : ((ComposerImpl) composer).changedInstance(scope)) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((changed & 0x40) == 0 ? ((ComposerImpl) composer).changed(key) : ((ComposerImpl) composer).changedInstance(key)) ? 32 : 16;
                    }
                    if ((changed & 0x180) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInstance(onClick) ? 256 : 128;
                    }
                    boolean hasChanges = (dirty & 0x493) != 1170;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(dirty & 1, hasChanges)) {
                        MenuItems.item(scope, key, onClick, composerImpl, dirty & 0x3fe);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
