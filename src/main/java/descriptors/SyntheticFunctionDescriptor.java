/*
 * Marker subtype of AccessorDescriptor with no added members.
 */
package descriptors;

public interface SyntheticFunctionDescriptor extends AccessorDescriptor {
}
