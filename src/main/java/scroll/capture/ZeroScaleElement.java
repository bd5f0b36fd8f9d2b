package scroll.capture;

import context.ContextElement;
import context.ContextKey;
import context.CoroutineContext;

import contextutil.ContextDefaults;

import kotlin.jvm.functions.Function2;

import ui.ScaleFactorElement;

/**
 * Context element whose scale factor is always 0; share INSTANCE rather than creating more.
 */
public final class ZeroScaleElement implements ScaleFactorElement {
    private static final float scaleFactor = 0.0f;
    public static final ZeroScaleElement INSTANCE = new ZeroScaleElement();

    @Override
    public final Object fold(Object obj, Function2 operation) {
        // As a single element, folding applies the operation once, with the accumulator first.
        return operation.invoke(obj, this);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        return ContextDefaults.getElement(this, contextKey);
    }

    @Override
    public final float getScaleFactor() {
        return scaleFactor;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return ContextDefaults.removeKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextDefaults.combine(this, coroutineContext);
    }
}
