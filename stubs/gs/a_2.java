// Stand-in for the PDF page view library's image source under its obfuscated name (gs.a_2; see
// es/voghdev/pdfviewpager/library/subscaleview/SubsamplingScaleImageView.java): a bitmap.
package gs;

import android.graphics.Bitmap;

public final class a_2 {
    private final Bitmap bitmap;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
