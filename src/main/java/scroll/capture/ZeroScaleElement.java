/*
 * A shared MotionDurationScale coroutine context element whose scale factor is fixed at 0; adding
 * it to a context lets animations that consult the scale run with no duration.
 */
package scroll.capture;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ZeroScaleElement implements MotionDurationScale {
    private static final float scaleFactor = 0.0f;
    public static final ZeroScaleElement INSTANCE = new ZeroScaleElement();

    @Override
    public final Object fold(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return CoroutineContext.Element.DefaultImpls.get(this, contextKey);
    }

    @Override
    public final float getScaleFactor() {
        return scaleFactor;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
