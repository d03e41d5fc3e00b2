/*
 * Single completion callback, restricted to code within the same library group.
 */
package app.listener;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryCallback {
    void onCompleted();
}
