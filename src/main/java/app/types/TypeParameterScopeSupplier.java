/*
 * Kotlin Function0 that, when invoked, asks IntersectionScope.Factory for a scope over the held
 * type parameter's upper bounds, labelled with the parameter's name.
 */
package app.types;

import xu.IntersectionScope;
import kotlin.jvm.functions.Function0;

public final class TypeParameterScopeSupplier
implements Function0 {
    public final TypeParameterHolder typeParameter;

    public TypeParameterScopeSupplier(TypeParameterHolder typeParameter) {
        this.typeParameter = typeParameter;
    }

    // Builds the member scope of a type parameter from its upper bounds
    @Override
    public final Object invoke() {
        TypeParameterHolder typeParameter = this.typeParameter;
        // Nothing here caches the result, so each invoke call reads the current name and bounds
        // and asks the factory again.
        return IntersectionScope.Factory.create("Scope for type parameter " + typeParameter.name.asString(), typeParameter.descriptor.getUpperBounds());
    }
}
