/*
 * Supplies a value on request that may be null, so callers must check each result.
 */
package app.common;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface NullableValueSupplier<V> {
    @Nullable
    V get();
}
