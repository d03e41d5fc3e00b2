/*
 * Marker subtype of DescriptorBase with no added members.
 */
package descriptors;

public interface TypeAliasDescriptor extends DescriptorBase {
}
