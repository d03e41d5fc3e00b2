package app.image.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * decodeRegion should be called only while isReady is true. readSize and decodeRegion never return
 * null, and recycle releases the decoder's resources when it is done.
 */
public interface ImageDecoder {
    /**
     * @return True if ready to decode regions.
     */
    boolean isReady();

    /**
     * Reads the size of the Bitmap to decode.
     *
     * @param context    A context to aid in loading.
     * @param sourceUri  The URI of the image.
     * @return The size of the image.
     */
    @NonNull
    Point readSize(Context context, @NonNull Uri sourceUri) throws PackageManager.NameNotFoundException, IOException;

    /**
     * Decodes the specified region of the image with the given sample size.
     *
     * @param sampleSize  The sample size.
     * @param sourceRect  The specified region.
     * @return The specified region of the image.
     */
    @NonNull
    Bitmap decodeRegion(int sampleSize, @NonNull Rect sourceRect);

    /*
     * Recycles other resources.
     */
    void recycle();
}
