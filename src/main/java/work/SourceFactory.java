package work;

import names.ClassId;

/**
 * Creates a source handle for the given class id.
 */
public interface SourceFactory {
    SourceHandle createSource(ClassId classId);
}
