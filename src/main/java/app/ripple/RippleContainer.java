/*
 * An invisible ViewGroup that hosts ripple views. It measures to 0 by 0, lays out nothing and
 * ignores layout requests, while letting its children draw outside its bounds. Its initializer
 * adds one RippleView, records it in both lists, counts it, and tags the container to be hidden
 * from the inspector.
 */
package app.ripple;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

import ru.lanlalix.recipient.R;

import app.prefs.EnumPrefDelegate;

public final class RippleContainer extends ViewGroup {
    public final int maxItems = 5;

    public final ArrayList ripples = new ArrayList();

    public final ArrayList rippleHistory = new ArrayList();

    public final EnumPrefDelegate ripplePool = new EnumPrefDelegate(3);

    public int rippleCount = 0;

    {
        // Allow ripples to be drawn outside of the bounds.
        setClipChildren(false);

        // Instance initializers run after super(context), so getContext() already returns the
        // context here.
        RippleView ripple = new RippleView(getContext());
        addView(ripple);
        ripples.add(ripple);
        rippleHistory.add(ripple);
        rippleCount++;

        setTag(R.id.hide_in_inspector_tag, true);
    }

    public RippleContainer(Context context) {
        super(context);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
