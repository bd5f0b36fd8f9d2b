/*
 * Runnable that passes a key and a Bundle to the owner's b_3 callback: type 0 calls extraCallback
 * and any other type calls onPostMessage, matching what g_2 posts for transaction codes 3 and 5.
 */
package app.core;

import android.os.Bundle;

public final class c_2 implements Runnable {

    public final int b;
    public final g_2 e;
    public final String c;
    public final Bundle d;

    public c_2(g_2 owner, String key, Bundle extras, int type) {
        this.b = type;
        this.e = owner;
        this.c = key;
        this.d = extras;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                e.b_3.extraCallback(c, d);
                break;
            default:
                e.b_3.onPostMessage(c, d);
                break;
        }
    }
}
