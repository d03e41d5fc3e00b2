/*
 * Marker for member descriptors that carry a source element.
 */
package descriptors;

public interface MemberDescriptor extends DeclarationDescriptorWithSource {
}
