/*
 * A DisposableEffectResult whose dispose tears down one kind of resource, chosen by kind, with
 * target cast to the matching type. The cases remove a back callback, dismiss dialogs and popups
 * and dispose their compositions, cancel a launched job, clear handles and session references,
 * close a resource held in snapshot state, run a dispose callback, or detach a window view. Any
 * kind outside 0 to 10 falls to the window-removal branch. A target of the wrong type for its kind
 * throws ClassCastException only when dispose runs.
 */
package app.lambda;

import android.view.ActionMode;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.google.firebase.messaging.m_2;

import app.ui.compose.ComposeDialog;
import app.ui.compose.LaunchedTask;

import app.coroutines.OpenTrackingSiteEffect;

import androidx.compose.runtime.DisposableEffectResult;
import app.core.SnapshotState;

import app.ui.compose2.SessionHolder;
import app.ui.compose2.TextFieldHandle;
import app.ui.compose2.OrderDetailState;

import app.dispatch2.CallbackHandler;

import app.menu.TextToolbar;

import app.selection.SelectionManager;

import app.resources.ClosableResource;
import app.resources.ResourceHolder;

import app.dispatch3.TrackedResource;

import app.platform.ViewDisposer;

import app.window.PopupDialog;
import app.window.LifecycleRegistry;

public final class DisposableAction implements DisposableEffectResult {
    public final int kind;

    public final Object target;

    public DisposableAction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                ((BackPressCallback) target).remove();
                return;
            case 1:
                ComposeDialog composeDialog = (ComposeDialog) target;
                // Dialog and composition are released separately, because dismissing alone leaves
                // the composition alive.
                composeDialog.dismiss();
                composeDialog.composition.dispose();
                return;
            case 2:
                OpenTrackingSiteEffect openTrackingSiteEffect = ((LaunchedTask) target).job;
                // job stays null when no task was launched, and then there is nothing to cancel.
                if (openTrackingSiteEffect != null) {
                    openTrackingSiteEffect.cancel(null);
                    return;
                }
                return;
            case 3:
                ((TextFieldHandle) target).owner = null;
                return;
            case 4:
                SessionHolder sessionHolder = (SessionHolder) target;
                m_2 session = sessionHolder.session;
                if (session != null) {
                    session.b = false;
                }
                // The holder drops its session reference even when the session was already null,
                // so a second dispose does nothing.
                sessionHolder.session = null;
                return;
            case 5:
                ((OrderDetailState) target).disposed = true;
                return;
            case 6:
                ((TrackedResource) target).release();
                return;
            case 7:
                TextToolbar textToolbar = (TextToolbar) target;
                SelectionManager selectionManager = textToolbar.selection;
                // The handler is optional. The selection is cleared whether or not there is a
                // handler.
                CallbackHandler callbackHandler = selectionManager.handler;
                if (callbackHandler != null) {
                    callbackHandler.registerListener();
                }
                selectionManager.clear();
                // The action mode is finished and then nulled, so the toolbar holds no action mode
                // after dispose.
                ActionMode actionMode = textToolbar.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                textToolbar.actionMode = null;
                return;
            case 8:
                // The resource is read from snapshot state when dispose runs, so whatever is
                // current then is closed; null means there is nothing to close.
                ClosableResource resource = (ClosableResource) ((SnapshotState) ((ResourceHolder) target).current).getValue();
                if (resource != null) {
                    resource.close();
                    return;
                }
                return;
            case 9:
                ((ViewDisposer) target).onDispose.invoke();
                return;
            case 10:
                PopupDialog popupDialog = (PopupDialog) target;
                popupDialog.dismiss();
                popupDialog.composition.dispose();
                return;
            default:
                LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) target;
                lifecycleRegistry.disposeComposition();
                lifecycleRegistry.getClass();
                // The lifecycle owner is unset before the view is removed. removeViewImmediate
                // detaches the view synchronously instead of deferring the removal.
                ViewTreeLifecycleOwner.set(lifecycleRegistry, null);
                lifecycleRegistry.windowManager.removeViewImmediate(lifecycleRegistry);
                return;
        }
    }
}
