/*
 * Runnable that replays one relationship validation result on the owner's b_3 callback, passing
 * the result code, origin Uri, validated flag and extras exactly as g_2 read them for transaction
 * 6.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

public final class d_2 implements Runnable {

    public final g_2 f;
    public final int b;
    public final Uri c;
    public final boolean d;
    public final Bundle e;

    public d_2(g_2 owner, int result, Uri origin, boolean validated, Bundle extras) {
        this.f = owner;
        this.b = result;
        this.c = origin;
        this.d = validated;
        this.e = extras;
    }

    @Override
    public final void run() {
        f.b_3.onRelationshipValidationResult(b, c, d, e);
    }
}
