package stacktrace;

import ak.a_2;

import ap.f_2;
import ap.g_2;
import ap.h_2;

import ek.d_2;

import app.core.s_2;

import i1.k0_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Context element registered under the shared KEY; lookup, removal and combining are handed to d_2
 * helpers.
 */
public final class StateListContextElement implements k0_2, f_2 {
    public static final a_2 KEY = new a_2(23);
    public final s_2 source;

    public StateListContextElement(s_2 source) {
        this.source = source;
    }

    @Override
    public final List e(Integer nodeId) {
        return this.source.H();
    }

    @Override
    public final Object fold(Object obj, m_2 definitionFunction) {
        return definitionFunction.invoke(obj, this);
    }

    @Override
    public final f_2 get(g_2 element) {
        return d_2.e(this, element);
    }

    @Override
    public final g_2 getKey() {
        return KEY;
    }

    @Override
    public final h_2 minusKey(g_2 key) {
        return d_2.f(this, key);
    }

    @Override
    public final h_2 plus(h_2 coroutineContext) {
        return d_2.h(this, coroutineContext);
    }
}
