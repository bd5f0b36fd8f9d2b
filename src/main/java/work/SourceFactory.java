/*
 * Creates a SourceHandle for a given Kotlin ClassId.
 */
package work;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface SourceFactory {
    SourceHandle createSource(ClassId classId);
}
