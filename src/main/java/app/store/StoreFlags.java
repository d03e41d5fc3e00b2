/*
 * Holds a single shared, nullable Boolean, visible only within its library group.
 */
package app.store;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StoreFlags {

    /**
     * Starts as null.
     */
    public static Boolean cached;
}
