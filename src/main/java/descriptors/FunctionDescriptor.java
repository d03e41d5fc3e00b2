/*
 * Function contract covering the dispatch, extension and context receivers, the parameters, the
 * return type, the suspend flag and the overridden functions.
 */
package descriptors;

import typesystem.ComparableEntry;

import java.util.Collection;
import java.util.List;

public interface FunctionDescriptor extends MemberDescriptor, DescriptorWithVisibility, Source<FunctionDescriptor> {
    ReceiverParameterDescriptor getDispatchReceiver();

    ReceiverParameterDescriptor getExtensionReceiver();

    List<ReceiverParameterDescriptor> getContextParameters();

    <V> V accept(FunctionDescriptor.UserDataKey<V> dataKey);

    FunctionDescriptor getOriginal();

    boolean isSuspend();

    List<ValueParameterDescriptor> getValueParameters();

    ComparableEntry getReturnType();

    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    List<ClassifierDescriptor2> getTypeParameters();

    /**
     * Marker key whose type parameter fixes the value type that accept returns for that key.
     */
    interface UserDataKey<V> {
    }
}
