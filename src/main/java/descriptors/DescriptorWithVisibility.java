/*
 * Gives a declaration descriptor a visibility.
 */
package descriptors;

public interface DescriptorWithVisibility extends DeclarationDescriptor {

    Visibility getVisibility();
}
