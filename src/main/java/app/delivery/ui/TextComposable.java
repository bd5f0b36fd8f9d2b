/*
 * Two-argument composable body that shows a stored string in one of two ways. Kind 0 shows it as a
 * PIN code through DeliveryScreens.showPinCode. Any other kind draws it as plain text in the
 * theme's title3 style and text color.
 */
package app.delivery.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import theme.AppColors;

import app.ui.AppLocals;

import app.ui.AppTypography;

import app.ui.components.TextRenderer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextComposable implements Function2 {
    public final int kind;
    public final String text;

    /**
     * The one-argument form sets kind 1, so it takes the plain-text branch. The two-argument form
     * sets kind 0 for the PIN code.
     */
    public TextComposable(String str) {
        this.kind = 1;
        this.text = str;
    }

    public TextComposable(String str, int i) {
        this.kind = 0;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        int i = this.kind;
        String str = this.text;
        switch (i) {
            case 0:
                num.getClass();
                DeliveryScreens.showPinCode(str, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                int flags = num.intValue();
                // Renders unless the low two bits equal 2 and the composer may skip. For example,
                // flags 2 while skipping go to the group end, and flags 1 render.
                boolean z = (flags & 3) != 2;
                int i2 = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (z || !composerImpl.getSkipping()) {
                    // Style and color are read from composition locals, so they follow whatever
                    // AppLocals provides at this point in the tree.
                    TextStyle style = ((AppTypography) composerImpl.consume(AppLocals.LocalTypography)).title3;
                    long color = ((AppColors) composerImpl.consume(AppLocals.LocalColors)).textColor;
                    TextRenderer.render(str, Modifier.Companion, color, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 48, 0, 65528);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
