/*
 * Abstract TypeDescriptor base that declares no members of its own.
 */
package app.serialization;

public abstract class DescriptorBase implements TypeDescriptor {
}
