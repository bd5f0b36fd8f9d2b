/*
 * Interface that joins Set and Collection with Kotlin's mapped-type marker and adds no methods.
 */
package util.collections;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlySet extends Set, Collection, KMappedMarker {
}
