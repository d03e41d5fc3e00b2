/*
 * Constructor contract that joins the callable, visibility, context and source views, and adds
 * type parameters and a primary flag.
 */
package descriptors;

import java.util.List;

public interface ConstructorDescriptor extends CallableDescriptor, DescriptorWithVisibility, DescriptorWithContext, Source<ConstructorDescriptor> {
    List<ClassifierDescriptor2> getTypeParameterList();

    boolean isPrimary();
}
