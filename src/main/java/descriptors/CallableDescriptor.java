/*
 * Contract for callable members: a nullable return type key, an extension receiver type and the
 * original descriptor.
 */
package descriptors;

import typesystem.ClassDescriptorKey;
import typesystem.TypeAliasRef;

public interface CallableDescriptor extends MemberDescriptor {
    ClassDescriptorKey getReturnTypeOrNull();

    TypeAliasRef getExtensionReceiverParameter();

    CallableDescriptor getOriginal();
}
