/*
 * Runnable that forwards one Bundle to a single b_3 callback method on its g_2 owner, picked by
 * the type code: 0 calls onUnminimized, 1 onMessageChannelReady, 2 onWarmupCompleted, and 3 or any
 * other value onMinimized.
 */
package app.core;

import android.os.Bundle;

public final class b_2 implements Runnable {

    public final int b;
    public final g_2 d;
    public final Bundle c;

    public b_2(g_2 owner, Bundle extras, int type) {
        this.b = type;
        this.d = owner;
        this.c = extras;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                d.b_3.onUnminimized(c);
                break;
            case 1:
                d.b_3.onMessageChannelReady(c);
                break;
            case 2:
                d.b_3.onWarmupCompleted(c);
                break;
            case 3:
            default:
                d.b_3.onMinimized(c);
        }
    }
}
