/*
 * Property flags for const, var and lateinit, plus a compile-time initializer.
 */
package descriptors;

import constants.ConstantValue;

public interface PropertyDescriptor extends DescriptorBase {
    boolean isConst();

    ConstantValue<?> getCompileTimeInitializer();

    boolean isVar();

    boolean isLateInit();
}
