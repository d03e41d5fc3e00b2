/*
 * Accessor that knows its property and whether it is a default accessor.
 */
package descriptors;

public interface PropertyAccessorDescriptor extends AccessorDescriptor {
    boolean isDefaultAccessor();

    PropertyDescriptorImpl getCorrespondingPropertyDescriptor();
}
