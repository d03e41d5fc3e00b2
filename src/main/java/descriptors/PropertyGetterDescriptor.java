/*
 * Marker subtype for a property's getter accessors.
 */
package descriptors;

public interface PropertyGetterDescriptor extends PropertyAccessorDescriptor {
}
