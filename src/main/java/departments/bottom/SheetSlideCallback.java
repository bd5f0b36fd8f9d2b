/*
 * Moves a view in step with a bottom sheet. When the sheet slides to a negative offset and the
 * view model's showActionsOnSlide is set, the view animates back to translation zero, once per
 * pass. When the sheet reaches state 3 or 4, the view slides down by its own height and the
 * once-only flag resets.
 */
package departments.bottom;

import android.view.View;
import android.view.ViewPropertyAnimator;

import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment;

import sheet.SheetCallback;

public final class SheetSlideCallback extends SheetCallback {
    public final View sheetView;
    public final DepartmentBottomFragment fragment;
    /**
     * Keeps onSlide, which is called repeatedly during a drag, from restarting the slide-in
     * animation on every call until a settled state clears it.
     */
    public boolean offsetApplied;

    public SheetSlideCallback(DepartmentBottomFragment departmentBottomFragment, View view) {
        this.fragment = departmentBottomFragment;
        this.sheetView = view;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        // All three conditions must hold: a positive or zero offset, the flag turned off, or an
        // animation already started each leave the view where it is.
        if (slideOffset < 0.0f && this.fragment.getViewModel().showActionsOnSlide && !this.offsetApplied) {
            this.offsetApplied = true;
            ViewPropertyAnimator animate = this.sheetView.animate();
            if (animate != null) {
                animate.translationY(0.0F);
            }
        }
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // States 3 and 4 are the expanded and collapsed sheet states.
        if (newState == 3 || newState == 4) {
            this.offsetApplied = false;
            View sheetView = this.sheetView;
            ViewPropertyAnimator animate = sheetView.animate();
            if (animate != null) {
                // Uses the view's height at the moment of the state change, so the view moves down
                // by exactly its current height.
                animate.translationY((float) sheetView.getHeight());
            }
        }
    }
}
