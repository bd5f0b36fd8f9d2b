package app.font;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Executor that posts runnables to a handler. With {@code kind} 0 a failed post
 * is rejected; the no-argument constructor uses the main looper.
 */
public final class MainThreadExecutor implements Executor {

	public final int kind;

	public MainThreadExecutor() {
		kind = 1;
        // The no-argument form uses kind 1, so a failed post is silently dropped.
        this.handler = new Handler(Looper.getMainLooper());
	}

	public final Handler handler;

    public MainThreadExecutor(Handler handler2, int i) {
    	kind = i;
    	this.handler = handler2;
    }

	@Override
	public void execute(Runnable command) {
		switch (kind) {
		case 0:
			// This throws NullPointerException on a null command before anything is posted.
			command.getClass();
			if (!handler.post(command)) {
				throw new RejectedExecutionException(new StringBuilder().append(handler)
						.append(" is shutting down").toString());
			}
			break;
		default:
			// Every kind other than 0 ignores the result of post.
			handler.post(command);
			break;
		}
	}
}
