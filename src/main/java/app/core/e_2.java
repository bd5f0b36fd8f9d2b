/*
 * Runnable with two modes, and the constructor used sets b to pick one: mode 0 reports an activity
 * resize to a g_2 owner's b_3 callback, and mode 1 puts a SystemForegroundService into the
 * foreground with a notification. Fields f and e are shared between the modes and hold different
 * types in each, so run casts them according to b.
 */
package app.core;

import android.app.Notification;
import android.app.Service;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

public final class e_2 implements Runnable {

    public final int b;
    public final Object f;
    public final int c;
    public final Parcelable e;
    public final int d;

    public e_2(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int foregroundServiceType) {
        this.b = 1;
        this.f = systemForegroundService;
        this.c = notificationId;
        this.e = notification;
        this.d = foregroundServiceType;
    }

    public e_2(g_2 owner, int height, int width, Bundle extras) {
        this.b = 0;
        this.f = owner;
        this.c = height;
        this.d = width;
        this.e = extras;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0: {
                a_2 callback = ((g_2) this.f).b_3;
                Bundle extras = (Bundle) this.e;
                callback.onActivityResized(this.c, this.d, extras);
                break;
            }
            default: {
                Notification notification = (Notification) this.e;
                Service service = (SystemForegroundService) this.f;
                int sdkInt = Build.VERSION.SDK_INT;
                // API 31 and up, and API 29 and up, go through the v7 helpers, which receive the
                // service type d; below 29 the two-argument startForeground is used and d is not
                // passed.
                if (sdkInt >= 31) {
                    v7.d_2.a(service, this.c, notification, this.d);
                } else if (sdkInt >= 29) {
                    v7.c_2.a(service, this.c, notification, this.d);
                } else {
                    service.startForeground(this.c, notification);
                }
            }
        }
    }
}
