/*
 * Executor whose constructor kind picks where a task runs. Kind 0 runs it inline on the calling
 * thread, kind 1 hands it to h94.a, and any other value sends it to the ArchTaskExecutor disk I/O
 * executor.
 */
package app.measurement2;

import java.util.concurrent.Executor;

import yads.h94;

public final class DispatchExecutor implements Executor {
    public final int kind;

    public DispatchExecutor(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.run();
                return;
            case 1:
                h94.a(runnable);
                return;
            default:
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
        }
    }
}
