/*
 * Recognises MediaDrmStateException and derives a playback error code from its diagnostic info
 * string through the library's mapping.
 */
package app.drm;

import android.media.MediaDrm;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Util;

@RequiresApi(21)
public final class DrmExceptionsApi21 {

    @DoNotInline
    public static boolean isMediaDrmStateException(@Nullable Throwable th) {
        return th instanceof MediaDrm.MediaDrmStateException;
    }

    @DoNotInline
    public static int parseErrorCode(Throwable throwable) {
        // Only a MediaDrmStateException may be passed here, since any other throwable fails this
        // cast.
        String str = ((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo();
        int i = Util.SDK_INT;
        int errorCode = 0;
        if (str != null) {
            // Limit -1 keeps trailing empty parts, and length is later reused as the negative
            // flag. Example: "a_neg_7" splits into three parts and gives -7. Null info, a single
            // part or a non-numeric last part leave errorCode at 0, and 0 is still passed to the
            // mapping.
            String[] split = str.split("_", -1);
            int length = split.length;
            if (length >= 2) {
                String str2 = split[length - 1];
                // 1 when the code is marked negative by a preceding "neg" part
                length = (length < 3 || !"neg".equals(split[length - 2])) ? 0 : 1;
                try {
                    str2.getClass();
                    errorCode = Integer.parseInt(str2);
                    errorCode = length != 0 ? -errorCode : errorCode;
                } catch (NumberFormatException e) {
                }
            }
        }
        return Util.getErrorCodeForMediaDrmErrorCode(errorCode);
    }
}
