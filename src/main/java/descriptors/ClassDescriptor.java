/*
 * Describes a class: its kind and flags, its constructors, companion, receivers and value-class
 * representation, and the member, inner-class and static scopes that lookups go through.
 */
package descriptors;

import typesystem.TypeAliasRef;
import typesystem.TypeRefiner;

import scopes.MemberScope;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptor extends ClassifierDescriptor, ConstructorDescriptor {
    ClassKind getClassKind();

    /**
     * The return type must fit the getOriginal of both parent chains; ClassDescriptor fits because
     * it extends ConstructorDescriptor, which is a CallableDescriptor.
     */
    ClassDescriptor getOriginal();

    boolean isCompanion();

    boolean isInner();

    Collection<ClassDescriptor> getClassConstructors();

    boolean isExpect();

    boolean isInline();

    boolean isValueClass();

    ClassEntry getCompanionObjectDescriptor();

    @Override
    List<ClassifierDescriptor2> getTypeParameterList();

    Collection<ClassEntry> getConstructors();

    @Override
    TypeAliasRef getExtensionReceiverParameter();

    ReceiverParameterDescriptor getThisAsReceiverParameter();

    ValueClassRepresentation<TypeAliasRef> getValueClassRepresentation();

    MemberScope getUnsubstitutedMemberScope();

    MemberScope getUnsubstitutedInnerClassesScope();

    MemberScope getStaticScope();

    /**
     * Unlike the unsubstituted scopes above, this scope is obtained with a TypeRefiner.
     */
    MemberScope getMemberScope(TypeRefiner typeRefiner);

    ClassDescriptor getSealedSubclasses();

    List<ReceiverParameterDescriptor> getContextReceivers();

    @Override
    Modality getModality();

    @Override
    Visibility getVisibility();
}
