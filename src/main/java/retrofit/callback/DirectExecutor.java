/*
 * Executor that runs each task at once on the calling thread, so exceptions reach the caller;
 * INSTANCE is the shared one.
 */
package retrofit.callback;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
