/*
 * Serves two different callbacks over one MutableState, chosen by kind. Kind 0 is a composable
 * body that draws an 18-sized icon in the theme's icon color. The icon is ic_selected while the
 * Boolean state is true and ic_edit otherwise. Any other kind takes two IntRects, an anchor and
 * some bounds. It works out where the centre of their overlap lies as fractions of the bounds and
 * stores that pair in the state as an Offset. Each caller must pass the argument types its kind
 * casts to.
 */
package app.delivery.ui;

import graphics.ColorUtils;

import androidx.compose.ui.geometry.Offset;

import layout.PaddingModifiers;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;


import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;

import theme.AppColors;

import app.ui.AppLocals;

import app.ui.components.ComponentDefaults;

import app.ui.components.IconRenderer;

import androidx.compose.ui.unit.IntRect;

import ru.lanlalix.recipient.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleIconComposable implements Function2 {
    public final int kind;
    public final MutableState state;

    public ToggleIconComposable(MutableState stateHolder, int i) {
        this.kind = i;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // Draws unless the low two flag bits equal 2 while the composer can skip. For
                // example, flags 2 with skipping on jump to the group end, and flags 0 always
                // draw.
                boolean z = (flags & 3) != 2;
                int i = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (z || !composerImpl.getSkipping()) {
                    Modifier sizeModifier = PaddingModifiers.size(Modifier.Companion, 18);
                    Painter painter;
                    // Each painter sits in its own replace group with a distinct key, so flipping
                    // the state swaps that group's contents instead of reusing the other painter's
                    // slots.
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        composerImpl.startReplaceGroup(-754358057);
                        painter = PainterResources_androidKt.painterResource(R.drawable.ic_selected, composerImpl, 0);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-754250053);
                        painter = PainterResources_androidKt.painterResource(R.drawable.ic_edit, composerImpl, 0);
                        composerImpl.endReplaceGroup(false);
                    }
                    IconRenderer.render(painter, null, sizeModifier, ((AppColors) composerImpl.consume(AppLocals.LocalColors)).iconColor, composerImpl, 440, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The first argument is the anchor and the second the bounds whose fractions are
                // computed.
                IntRect anchor = (IntRect) obj;
                IntRect bounds = (IntRect) obj2;
                float defaultSize = ComponentDefaults.defaultSize;
                int left = bounds.left;
                int bottom = bounds.bottom;
                int right = bounds.right;
                int top = bounds.top;
                int anchorRight = anchor.right;
                int anchorTop = anchor.top;
                int anchorBottom = anchor.bottom;
                int anchorLeft = anchor.left;
                // Fractions of the bounds at the centre of their overlap with the anchor
                float fractionY = 1.0F;
                float fractionX;
                // Bounds wholly right of the anchor give x 0, and bounds wholly left give 1.
                // Otherwise the overlap's midpoint, halved with integer division, is measured from
                // left. For example, bounds 0..100 and anchor 80..200 overlap on 80..100, giving
                // midpoint 90 and x 0.9. Zero width gives 0 instead of dividing by zero.
                if (left < anchorRight) {
                    if (right <= anchorLeft) {
                        fractionX = 1.0F;
                    } else if (bounds.width() != 0) {
                        int max = Math.max(anchorLeft, left);
                        fractionX = (float) ((Math.min(anchor.right, right) + max) / 2 - left) / bounds.width();
                    } else {
                        fractionX = 0.0F;
                    }
                } else {
                    fractionX = 0.0F;
                }
                // Vertically, bounds wholly below the anchor give 0 and bounds wholly above keep
                // the preset 1. Otherwise the overlap is measured from top, with the same
                // zero-height guard.
                if (top < anchorBottom) {
                    if (bottom > anchorTop) {
                        if (bounds.height() != 0) {
                            int max = Math.max(anchorTop, top);
                            fractionY = (float) ((Math.min(anchorBottom, bottom) + max) / 2 - top) / bounds.height();
                        } else {
                            fractionY = 0.0F;
                        }
                    }
                } else {
                    fractionY = 0.0F;
                }
                // The two fractions are packed into one long by ColorUtils.pack and written to the
                // state as a new Offset.
                long packed = ColorUtils.pack(fractionX, fractionY);
                this.state.setValue(new Offset(packed));
                return Unit.INSTANCE;
        }
    }
}
