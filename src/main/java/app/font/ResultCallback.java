package app.font;

import java.util.ArrayList;

import androidx.core.util.Consumer;

/**
 * Receives a font load result. {@code kind} 0 completes {@code target} with the
 * result (or -3 when it is null); any other value hands the result to all
 * callbacks pending for the request key held in {@code target}.
 */
public final class ResultCallback implements Consumer {

	public final Object target;

	public final int kind;

	public ResultCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void accept(Object result) {
		switch (kind) {
		case 0:
			FontLoadResult result2 = (FontLoadResult) result;
			// A null result is turned into error -3, so target always receives a non-null result.
			if (result2 == null) {
				result2 = new FontLoadResult(-3);
			}
			((w7.c_2) target).p(result2);
			break;

		default:
			FontLoadResult result3 = (FontLoadResult) result;
			Object obj;
			ArrayList pendingReplies;
			obj = TypefaceLoader.lock;
			// The list is removed under the lock, so each key's callbacks are delivered at most
			// once. A later result for the same key finds nothing and returns.
			synchronized (obj) {
				pendingReplies = (ArrayList) TypefaceLoader.pendingRequests.get((String) target);
				if (pendingReplies == null) {
					return;
				}
				TypefaceLoader.pendingRequests.remove((String) target);
			}
			// Callbacks run after the lock is released, so none of them runs while holding it.
			for (int i = 0; i < pendingReplies.size(); i++) {
				((Consumer) pendingReplies.get(i)).accept(result3);
			}
			break;
		}
	}
}
