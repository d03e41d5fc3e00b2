/*
 * Reports whether a throwable is a MediaDrmResetException, a class callers may reach only from API
 * 23 on. A null argument gives false.
 */
package app.drm;

import android.media.MediaDrmResetException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public final class DrmExceptionsApi23 {

    @DoNotInline
    public static boolean isMediaDrmResetException(@Nullable Throwable th) {
        return th instanceof MediaDrmResetException;
    }
}
