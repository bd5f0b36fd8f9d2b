package metadata;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface MemberProvider {
    /**
     * Only the supertype lookup needs a Name besides the descriptor.
     */
    Collection getSupertypes(Name name, ClassDescriptor descriptor);

    Collection getConstructors(ClassDescriptor descriptor);

    Collection getFunctions(ClassDescriptor descriptor);

    Collection getProperties(ClassDescriptor descriptor);
}
