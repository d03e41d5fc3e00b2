// Stand-in for the shipped build's renamed Glide Transformation (of bitmaps): the served type.
package f0;

import android.graphics.Bitmap;

public interface l_2 extends com.bumptech.glide.load.Transformation<Bitmap> {
}
