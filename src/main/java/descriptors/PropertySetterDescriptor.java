/*
 * Marker subtype for a property's setter accessors.
 */
package descriptors;

public interface PropertySetterDescriptor extends PropertyAccessorDescriptor {
}
