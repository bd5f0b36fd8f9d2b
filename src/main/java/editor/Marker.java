/*
 * Empty interface that declares no methods, usable only as a type tag.
 */
package editor;

public interface Marker {
}
