/*
 * Defines class lookup by ClassId, a collection query for an FqName, and a yes-or-no check of a
 * Name under an FqName.
 */
package metadata;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ClassResolver {
    ClassDescriptor resolveDescriptor(ClassId classId);

    Collection getNested(FqName data);

    boolean isVisible(FqName data, Name name);
}
