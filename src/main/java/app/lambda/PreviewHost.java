/*
 * Shows Compose content as a preview activity's UI. It reuses the ComposeView that is the first
 * child of the content frame if there is one, and otherwise creates a new one. When it creates
 * one, it gives the decor view the activity as lifecycle, ViewModel-store and saved-state owner
 * wherever these are missing, before setContentView. A ComposeView looks up these owners in the
 * view tree when it is attached.
 */
package app.lambda;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

public abstract class PreviewHost {

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setPreviewContent(PreviewActivity activity, Function2 content) {
        Window window = activity.getWindow();
        View findViewById =
                ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = null;
        if (findViewById instanceof ComposeView) {
            composeView = (ComposeView) findViewById;
        }
        if (composeView != null) {
            // With no parent composition context, the view creates its own root composition rather
            // than joining another.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView composeView2 = new ComposeView(activity);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(content);
            Window window2 = activity.getWindow();
            View decorView = window2.getDecorView();
            // Only missing owners are filled in; owners the host already set are kept.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, activity);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, activity);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, activity);
            }
            activity.setContentView(composeView2, WRAP_CONTENT_PARAMS);
        }
    }
}
