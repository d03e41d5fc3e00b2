package app.image.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Loads a whole bitmap from a Uri. It throws when a named package is not found or reading fails.
 */
public interface BitmapLoader {
    /**
     * Loads the bitmap of the image from the given Uri.
     *
     * @param context A context for utility.
     * @param uri     The URI to load.
     * @return The loaded bitmap.
     */
    @NonNull
    Bitmap loadBitmap(Context context, @NonNull Uri uri) throws PackageManager.NameNotFoundException, IOException;
}
