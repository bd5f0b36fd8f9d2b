/*
 * A RippleDrawable with a black color. A bounded ripple gets an opaque white ColorDrawable mask
 * that keeps it inside its bounds; an unbounded ripple gets no mask.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.compose.ui.graphics.Color;

public final class BoundedRipple extends RippleDrawable {

    public boolean projecting = false;

    public Color stateHolder;

    public Integer rippleColor;

    public final boolean bounded;

    public BoundedRipple(boolean bounded) {
        super(ColorStateList.valueOf(0xFF000000), null,
                bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        // an unbounded ripple reports itself as projected while its bounds are queried
        if (!bounded) {
            projecting = true;
        }
        final Rect r = super.getDirtyBounds();
        // The flag is reset right after the query, so isProjected returns true only inside
        // getDirtyBounds of an unbounded ripple.
        projecting = false;
        return r;
    }

    @Override
    public final boolean isProjected() {
        return projecting;
    }
}
