/*
 * Adds a source element to a declaration descriptor.
 */
package descriptors;

public interface DeclarationDescriptorWithSource extends DeclarationDescriptor {
    SourceElement getSource();
}
