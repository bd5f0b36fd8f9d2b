/*
 * Caches one object per factory: b fills the public instance field once under a lock and returns
 * it on every later call, while a returns the cached object or, before one exists, the result of
 * the superclass a.
 */
package app.input.util;

import org.koin.core.error.InstanceCreationException;

public final class SingleInstanceFactory extends wu.b_2 {
    public Object instance;

    public SingleInstanceFactory(vu.b_2 beanDefinition) {
        super(beanDefinition);
    }

    @Override
    public final Object a(nf.c_2 instanceContext) throws InstanceCreationException {
        Object t = this.instance;
        if (t == null) {
            return super.a(instanceContext);
        }
        if (t != null) {
            return t;
        }
        throw new IllegalStateException("Single instance created couldn't return value");
    }

    @Override
    public final Object b(nf.c_2 instanceContext) throws InstanceCreationException {
        synchronized (this) {
            // Because the null check runs inside the lock, a second thread entering b after the
            // first has stored a value reuses it instead of calling a again.
            if (this.instance == null) {
                this.instance = a(instanceContext);
            }
        }
        Object t = this.instance;
        // If a returned null, instance stays null, this call throws, and the next call to b tries
        // a again.
        if (t != null) {
            return t;
        }
        throw new IllegalStateException("Single instance created couldn't return value");
    }
}
