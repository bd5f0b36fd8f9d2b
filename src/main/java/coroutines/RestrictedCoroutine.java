package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends ContinuationBase {
    public RestrictedCoroutine(Continuation completion) {
        super(completion);
        // A null completion is accepted. Any context other than the empty one is rejected at
        // construction.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.instance) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        // Always reports the empty context, matching the constructor's requirement.
        return EmptyCoroutineContext.instance;
    }
}
