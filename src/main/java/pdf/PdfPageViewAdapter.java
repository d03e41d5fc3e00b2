/*
 * Pager adapter that inflates one page view per position. When a renderer is open, it draws that
 * PDF page into a pooled bitmap shown by a zoomable image view. Bitmaps are reused across
 * positions by slot and cleared before each render.
 */
package pdf;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import app.ui.listeners3.NoOpClickListener;

import es.eltavia.prisacom.as.R;
import es.voghdev.pdfviewpager.library.subscaleview.SubsamplingScaleImageView;

public final class PdfPageViewAdapter extends PdfPagerAdapter {

    public NoOpClickListener clickHandler;

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View inflate = this.layoutInflater.inflate(R.layout.view_pdf_page, container, false);
        final SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) inflate.findViewById(R.id.subsamplingImageView);
        if (!(this.pdfRenderer == null || getCount() < position)) {
            PdfRenderer.Page openPage = this.pdfRenderer.openPage(position);
            BitmapPool pool = this.bitmapPool;
            // Slots repeat every poolSize positions. With poolSize 3, positions 1 and 4 both use
            // slot 1, so that bitmap is created once and then reused.
            int i = position % pool.poolSize;
            Bitmap bitmap;
            if (pool.bitmaps[i] == null) {
                bitmap = Bitmap.createBitmap(pool.width, pool.height, pool.config);
                pool.bitmaps[i] = bitmap;
            } else {
                bitmap = pool.bitmaps[i];
            }
            // Clears to transparent any pixels left by the page that last used this slot, before
            // the new page is drawn.
            bitmap.eraseColor(0);
            bitmap = pool.bitmaps[i];
            if (bitmap == null) {
                throw new NullPointerException("Bitmap must not be null");
            }
            // The image view receives the bitmap before rendering, and render below fills that
            // same bitmap.
            subsamplingScaleImageView.setImage(new gs.a_2(bitmap));
            subsamplingScaleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Taps do nothing, but the click handler must have been set.
                    Objects.requireNonNull(clickHandler);
                }
            });
            // Mode 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY. The page is closed at once
            // because the renderer allows only one open page at a time.
            openPage.render(bitmap, null, null, 1);
            openPage.close();
            container.addView(inflate, 0);
        }
        return inflate;
    }
}
