/*
 * Full property contract covering the backing and delegate fields, the getter, the setter, the
 * overridden properties and substitution.
 */
package descriptors;

import typesystem.TypeSubstitution;

import app.types.GetterRef;

import java.util.ArrayList;

public interface PropertyDescriptorImpl extends VariableDescriptorBase, PropertyDescriptorBase {

    FieldDescriptor getDelegateField();

    ArrayList getOverriddenProperties();

    FieldDescriptor getBackingField();

    GetterRef getGetter();

    PropertySetterDescriptor getSetter();

    /**
     * getOriginal and substitute both return this same interface type.
     */
    PropertyDescriptorImpl getOriginal();

    PropertyDescriptorImpl substitute(TypeSubstitution typeSubstitution);
}
