package metadata;

import java.util.Collection;

import descriptors.ClassDescriptor;
import names.ClassData;
import names.ClassId;
import names.NameResolver;

public interface ClassResolver {
    ClassDescriptor resolveDescriptor(ClassId classId);

    Collection getNested(ClassData data);

    /**
     * The answer depends on both the class data and the resolver.
     */
    boolean isVisible(ClassData data, NameResolver name);
}
