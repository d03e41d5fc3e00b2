/*
 * Holds the page bitmap size and off-screen count, with ARGB_8888 as the default pixel format.
 */
package pdf;

import android.graphics.Bitmap;

public final class PageBitmapConfig {

    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    public int width;

    public int height;

    public int offScreenSize;

}
