// Stand-in for the PDF page view library's zoomable image view (es.voghdev.pdfviewpager), which no
// registry serves: it shows the page's bitmap, scaled to fit, without tiling or zoom.
package es.voghdev.pdfviewpager.library.subscaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(gs.a_2 source) {
        setImageBitmap(source.getBitmap());
    }
}
