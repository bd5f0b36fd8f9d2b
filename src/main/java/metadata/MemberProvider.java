package metadata;

import java.util.Collection;

import descriptors.ClassDescriptor;
import names.NameResolver;

public interface MemberProvider {
    /**
     * Only the supertype lookup needs a NameResolver besides the descriptor.
     */
    Collection getSupertypes(NameResolver name, ClassDescriptor descriptor);

    Collection getConstructors(ClassDescriptor descriptor);

    Collection getFunctions(ClassDescriptor descriptor);

    Collection getProperties(ClassDescriptor descriptor);
}
