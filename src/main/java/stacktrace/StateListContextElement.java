/*
 * A coroutine context element that also implements k0_2 by answering e with the list from its s_2
 * source. It is registered under the static KEY. fold, get, minusKey and plus use Kotlin's default
 * element behaviour, so it acts as a single-entry context.
 */
package stacktrace;

import ak.a_2;

import kotlin.coroutines.CoroutineContext;


import app.core.s_2;

import i1.k0_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StateListContextElement implements k0_2, CoroutineContext.Element {
    /**
     * All instances share one key, so adding a second element of this class to a context replaces
     * the first.
     */
    public static final a_2 KEY = new a_2(23);
    public final s_2 source;

    public StateListContextElement(s_2 source) {
        this.source = source;
    }

    @Override
    public final List e(Integer nodeId) {
        // The node id is not used, and every call returns whatever source.H() gives.
        return this.source.H();
    }

    @Override
    public final Object fold(Object obj, Function2 definitionFunction) {
        return definitionFunction.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key element) {
        return CoroutineContext.Element.DefaultImpls.get(this, element);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
