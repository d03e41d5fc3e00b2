/*
 * Marker for classifier descriptors; adds nothing to MemberDescriptor.
 */
package descriptors;

public interface ClassifierDescriptor extends MemberDescriptor {
}
