/*
 * Builds asynchronous Handlers for a Looper and owns a fixed pool of four worker threads.
 * createHandler uses AndroidCompat on API 28 and above. Below that it calls Handler's hidden
 * (Looper, Callback, boolean) constructor by reflection with a null callback and true. If that
 * constructor is missing, inaccessible, or throws, it falls back to a plain Handler on the same
 * looper. createHandler is static and reads no instance state.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.z3_2;

import app.compat.AndroidCompat;
import compat.WorkerThreadFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerFactory extends z3_2 {

    public final Object handlerLock;
    public final ExecutorService executor;
    public volatile Handler handler;

    public HandlerFactory() {
        this.handlerLock = new Object();
        // Threads come from WorkerThreadFactory(1), and the pool size stays at four.
        this.executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory(1));
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AndroidCompat.createAsyncHandler(looper);
        }
        // Before API 28, reach the hidden async Handler constructor via reflection.
        try {
            Class<Handler> cls = Handler.class;
            Class<?> cls2 = Boolean.TYPE;
            Constructor<Handler> constructor = cls.getDeclaredConstructor(
                    new Class[]{
                            Looper.class, Handler.Callback.class, cls2
                    });

            return constructor.newInstance(
                    new Object[]{
                            looper, null, Boolean.TRUE
                    }
            );
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
            // Either fallback still posts to the given looper, only without the hidden
            // constructor's flag.
            return new Handler(looper);
        } catch (InvocationTargetException ignored) {
            return new Handler(looper);
        }
    }
}
