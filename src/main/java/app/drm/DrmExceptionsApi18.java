/*
 * Tests a throwable against two MediaDrm exception classes from API 18, and callers must be on
 * that level or later. A null argument returns false, because instanceof rejects null.
 */
package app.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public final class DrmExceptionsApi18 {

    @DoNotInline
    public static boolean isDeniedByServerException(@Nullable Throwable th) {
        return th instanceof DeniedByServerException;
    }

    @DoNotInline
    public static boolean isNotProvisionedException(@Nullable Throwable th) {
        return th instanceof NotProvisionedException;
    }
}
