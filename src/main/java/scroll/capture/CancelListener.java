/*
 * Adapts a CancellationSignal cancel callback to one of two targets chosen by id. Id 0 cancels a
 * job with no cause. Any other id tells the listener of a possibly null instance that work started
 * and then ended.
 */
package scroll.capture;

import android.os.CancellationSignal;

import format.FormatDefaults;

import holder.BleInstance;

import jobs.CancellableJob;

import listeners.MapListener;

public final class CancelListener implements CancellationSignal.OnCancelListener {

    // 0 cancels a job, anything else notifies the instance's listener
    public final int id;

    public final Object target;

    public CancelListener(Object obj, int i2) {
        this.id = i2;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        int i2 = this.id;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ((CancellableJob) obj).cancel(null);
                break;
            default:
                // A null instance or listener is ignored; the listener field is read again before
                // onEnd, so onEnd is skipped if it became null after onStart.
                BleInstance bleInstance = (BleInstance) obj;
                if (bleInstance != null) {
                    MapListener mapListener = bleInstance.listener;
                    if (mapListener != null) {
                        mapListener.onStart(FormatDefaults.DEFAULT);
                    }
                    MapListener mapListener2 = bleInstance.listener;
                    if (mapListener2 != null) {
                        mapListener2.onEnd(FormatDefaults.DEFAULT);
                        break;
                    }
                }
                break;
        }
    }
}
