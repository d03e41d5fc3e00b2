/*
 * Base pager adapter over a PdfRenderer. The page count comes from the renderer, each page's view
 * is its own key object, and openPdfDescriptor turns a path into a file descriptor.
 */
package pdf;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.internal.f_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;

public class PdfPagerAdapter extends PagerAdapter {

    public Context context;
    public PdfRenderer pdfRenderer;
    public BitmapPool bitmapPool;
    public LayoutInflater layoutInflater;
    public float zoom;
    public int maxWidth;
    public f_2 cacheLoader;

    /**
     * Does nothing, so a page's view stays in the container after the pager releases its position.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * With no renderer set, the pager sees zero pages.
     */
    @Override
    public final int getCount() {
        if (this.pdfRenderer != null) {
            return this.pdfRenderer.getPageCount();
        }
        return 0;
    }

    /**
     * Handles three cases. An existing file opens read-only, since 268435456 is MODE_READ_ONLY. A
     * missing path starting with a slash goes to the content resolver as a file URI in rw mode.
     * Any other path, such as page.pdf, opens read-only under the cache directory.
     */
    public final ParcelFileDescriptor openPdfDescriptor(String path) throws FileNotFoundException {
        File file = new File(path);
        if (file.exists()) {
            return ParcelFileDescriptor.open(file, 268435456);
        }
        if (path.startsWith("/")) {
            return this.context.getContentResolver().openFileDescriptor(Uri.parse(URI.create(String.format("file://%s", new Object[]{path})).toString()), "rw");
        }
        return ParcelFileDescriptor.open(new File(this.context.getCacheDir(), path), 268435456);
    }

}
