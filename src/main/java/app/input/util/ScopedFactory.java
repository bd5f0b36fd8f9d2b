/*
 * Subclass of wu.b_2 whose b method returns whatever a yields for the given context, with no
 * caching between calls.
 */
package app.input.util;

import org.koin.core.error.InstanceCreationException;

public final class ScopedFactory extends wu.b_2 {
    public ScopedFactory(vu.b_2 beanDefinition) {
        super(beanDefinition);
    }

    @Override
    public final Object b(nf.c_2 instanceContext) throws InstanceCreationException {
        return a(instanceContext);
    }
}
