/*
 * Passes all six arguments unchanged to DescriptorBase and adds no state or behavior of its own.
 */
package deserialization;

import descriptors.ClassDescriptor;
import descriptors.ProtoContainer;
import descriptors.SourceElement;
import types.TypeTable;
import base.DescriptorBase;

public final class DescriptorLoader extends DescriptorBase {
    public DescriptorLoader(ClassDescriptor classDescriptor, ProtoContainer protoContainer, TypeTable typeTable, boolean flag, int i, SourceElement sourceElement) {
        super(classDescriptor, protoContainer, typeTable, flag, i, sourceElement);
    }
}
