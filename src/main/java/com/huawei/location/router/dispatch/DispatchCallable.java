/*
 * Runs one of four actions on the target object, chosen by the integer type tag fixed at
 * construction. Each tag casts the shared target to a different class, so a tag paired with the
 * wrong target fails with ClassCastException inside call(). Tag 0 returns the agcAuth result, tag
 * 1 maintains a ClientState and returns null, and tag 2 wraps a config payload. Every other tag
 * runs the session checks and then throws.
 */
package com.huawei.location.router.dispatch;

import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.measurement.internal.zzbg;

import java.io.IOException;
import java.util.concurrent.Callable;

import client.ClientState;
import measurement.parcel.ClientConfig;
import measurement.parcel.ClientManager;
import measurement.parcel.ClientSession;
import measurement.parcel.ClientUtils;

public final class DispatchCallable implements Callable {
    public final int type;
    public final Object target;

    /**
     * Fixes the tag at 3, so call() takes the session branch that checks the owner and then
     * throws.
     */
    public DispatchCallable(ClientSession session, zzbg event, String str) {
        this.type = 3;
        this.target = session;
    }

    public DispatchCallable(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        int i = this.type;
        if (i == 0) {
            return ((DispatchBaseRunnable) this.target).agcAuth();
        }
        if (i == 1) {
            ClientState state = (ClientState) this.target;
            // Maintenance runs under the state's own lock
            synchronized (state) {
                ClientState current = (ClientState) this.target;
                // Trimming and rebuilding happen only when output is set; with a null output the
                // branch does nothing and returns null.
                if (current.output != null) {
                    current.trim();
                    // The operation count is zeroed only when a rebuild actually ran.
                    if (((ClientState) this.target).needsRebuild()) {
                        ((ClientState) this.target).rebuild();
                        ((ClientState) this.target).operationCount = 0;
                    }
                }
            }
            return null;
        } else if (i != 2) {
            ClientSession session = (ClientSession) this.target;
            session.owner.ensureReady();
            ClientManager manager = session.owner.manager;
            ClientUtils.requireInitialized(manager);
            manager.verifyState();
            throw new IllegalStateException("Unexpected call on client side");
        } else {
            ClientConfig config = (ClientConfig) this.target;
            return new h4_2(config.payload);
        }
    }
}
