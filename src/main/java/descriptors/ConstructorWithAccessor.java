/*
 * Accessor tied to a class and a constructor, with a default flag and a substitution that returns
 * the same kind.
 */
package descriptors;

import typesystem.TypeSubstitution;

public interface ConstructorWithAccessor extends AccessorDescriptor {
    ClassDescriptor getCorrespondingProperty();

    ConstructorDescriptor getCorrespondingConstructor();

    boolean isDefault();

    ConstructorWithAccessor substitute(TypeSubstitution typeSubstitution);
}
