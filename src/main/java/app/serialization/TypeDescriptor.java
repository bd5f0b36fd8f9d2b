/*
 * Declares read access to a type's kind, serial name, nullability and inlining, and to each
 * element's name, index, descriptor, annotations and optionality.
 */
package app.serialization;

import java.util.List;

public interface TypeDescriptor {
    List getAnnotations();

    List getElementAnnotations(int i);

    TypeDescriptor getElementDescriptor(int i);

    int getElementIndex(String str);

    String getElementName(int i);

    int getElementsCount();

    kinds.Kind getKind();

    String getSerialName();

    boolean isElementOptional(int i);

    boolean isInline();

    boolean isNullable();
}
