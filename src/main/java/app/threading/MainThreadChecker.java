/*
 * Process-wide singleton that getInstance creates lazily with double-checked locking on the class.
 * The volatile field keeps another thread from seeing a half-built object. isMainThread compares
 * the current thread with the main Looper's thread by identity, and each instance owns its own
 * HandlerFactory.
 */
package app.threading;

import android.os.Looper;

import com.google.android.gms.internal.measurement.z3_2;

import app.measurement2.DispatchExecutor;

public final class MainThreadChecker extends z3_2 {
    public static final DispatchExecutor lock;
    public static volatile MainThreadChecker instance;
    public final HandlerFactory helper = new HandlerFactory();

    static {
        lock = new DispatchExecutor(2);
    }

    public static MainThreadChecker getInstance() {
        if (instance != null) return instance;
        synchronized (MainThreadChecker.class) {
            if (instance == null) {
                instance = new MainThreadChecker();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        Thread mainThread = Looper.getMainLooper().getThread();
        Thread currentThread = Thread.currentThread();
        return mainThread == currentThread;
    }
}
