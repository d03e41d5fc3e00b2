/*
 * Pool of reusable page bitmaps. PdfPageViewAdapter fills slot position % poolSize with width ×
 * height bitmaps in the given config.
 */
package pdf;

import android.graphics.Bitmap;

public final class BitmapPool {

    public Bitmap[] bitmaps;

    public int poolSize;

    public int width;

    public int height;

    public Bitmap.Config config;

}
