/*
 * RxJava Action that, when run, reloads or refreshes a ZenmeVelViewModel, chosen by the mode given
 * at construction.
 */
package courier.tracking;

import app.presentation.BaseViewModel;

public final class DelayedAction implements io.reactivex.rxjava3.functions.Action {
    public final int mode;
    public final ZenmeVelViewModel target;

    public DelayedAction(ZenmeVelViewModel target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 calls loadData(false, null); every other value, such as 1, calls
        // BaseViewModel.refresh(target, false).
        switch (mode) {
            case 0:
                target.loadData(false, null);
                return;
            default:
                BaseViewModel.refresh(target, false);
                return;
        }
    }
}
