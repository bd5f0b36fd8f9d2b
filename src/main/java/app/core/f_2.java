/*
 * Runnable that relays one activity layout event to the owner's b_3 callback, passing left, top,
 * right, bottom, the flags value and extras in the order g_2 read them for transaction 10.
 */
package app.core;

import android.os.Bundle;

public final class f_2 implements Runnable {

    public final g_2 h;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final Bundle g;

    public f_2(g_2 owner, int left, int top, int right, int bottom, int flags, Bundle extras) {
        this.h = owner;
        this.b = left;
        this.c = top;
        this.d = right;
        this.e = bottom;
        this.f = flags;
        this.g = extras;
    }

    @Override
    public final void run() {
        h.b_3.onActivityLayout(b, c, d, e, f, g);
    }
}
