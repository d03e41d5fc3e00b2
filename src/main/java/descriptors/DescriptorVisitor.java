/*
 * Visitor over descriptor kinds, with one method per kind that takes data of type D and returns R.
 * A descriptor's accept chooses which method runs, so adding a kind means adding a method that
 * every implementation must supply.
 */
package descriptors;

public interface DescriptorVisitor<R, D> {

    R visitClassDescriptor(ClassDescriptorImpl classDescriptor, D CollectionsJVM);

    R visitConstructorDescriptor(ConstructorDescriptorImpl constructorDescriptor, D CollectionsJVM);

    R visitTypeParameter(ClassifierDescriptor2 typeParameterDescriptor, D CollectionsJVM);

    R visitValueParameter(ValueParameterDescriptor valueParameterDescriptor, D CollectionsJVM);


    R visitPropertyGetter(PropertyGetterDescriptor propertyGetterDescriptor, D CollectionsJVM);

    R visitPropertySetter(PropertySetterDescriptor propertySetterDescriptor, D CollectionsJVM);

    R visitReceiverParameter(ReceiverParameterDescriptor receiverParameterDescriptor, D CollectionsJVM);

    R visitPropertyAccessor(AccessorDescriptor accessorDescriptor, D CollectionsJVM);

    R visitPropertyDescriptor(PropertyDescriptorImpl propertyDescriptor, D CollectionsJVM);

    R visitConstructorAccessor(ConstructorWithAccessor constructorAccessorDescriptor, D CollectionsJVM);

    R visitTypeParameterAlias(TypeParameterAlias typeParameterAliasDescriptor, D CollectionsJVM);

    /**
     * Differs from the rest: it returns Object and takes an UnknownMarker in place of the D data
     * argument.
     */
    Object visitUnknown(Object declarationDescriptor, UnknownMarker unknownMarker);

    /**
     * Takes the ClassDescriptor interface, whereas visitClassDescriptor takes ClassDescriptorImpl.
     */
    R visitClassSpecific(ClassDescriptor classSpecificDescriptor, D CollectionsJVM);
}
