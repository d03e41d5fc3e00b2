/*
 * Root contract for annotated declarations: the original, the container and the name, plus visitor
 * dispatch through accept, which returns the visitor's R for data D.
 */
package descriptors;

import annotations.Annotated;

import naming.JvmName;

public interface DeclarationDescriptor extends Annotated {

    DeclarationDescriptor getOriginal();

    DeclarationDescriptor getContainingDeclaration();

    JvmName getName();

    <R, D> R accept(DescriptorVisitor<R, D> descriptorVisitor, D CollectionsJVM);

}
