package app.lambda;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.lifecycle.g1_2;

import app.savedstate.SavedStateOwners;

import app.compose.effects.ComposableContent;

public abstract class PreviewHost {

    /**
     * -2 is WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setPreviewContent(PreviewActivity activity, ComposableContent content) {
        Window window = activity.getWindow();
        // An empty content frame gives null here, which falls through to creating a new
        // ComposeView.
        View findViewById =
                ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = null;
        if (findViewById instanceof ComposeView) {
            composeView = (ComposeView) findViewById;
        }
        // An existing ComposeView is reused, and only its content is replaced.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView composeView2 = new ComposeView(activity, null, 6);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(content);
            Window window2 = activity.getWindow();
            View decorView = window2.getDecorView();
            // Owners already on the decor view are kept; the activity fills only the missing ones.
            // All three are set before setContentView attaches the view.
            if (g1_2.f(decorView) == null) {
                g1_2.m(decorView, activity);
            }
            if (g1_2.g(decorView) == null) {
                g1_2.n(decorView, activity);
            }
            if (SavedStateOwners.get(decorView) == null) {
                SavedStateOwners.set(decorView, activity);
            }
            activity.setContentView(composeView2, WRAP_CONTENT_PARAMS);
        }
    }
}
