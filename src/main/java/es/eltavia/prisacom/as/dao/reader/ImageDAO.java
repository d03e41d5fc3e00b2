package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads the feeds' images into views (through Glide, whose requests go to the app's servers). */
public final class ImageDAO {

    private static ImageDAO instance;

    private final Context context;

    private ImageDAO(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageDAO getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDAO(context);
        }
        return instance;
    }

    /** The image at its own size; a missing URL leaves the view empty. */
    public void loadImageNoResize(String url, ImageView view) {
        if (view == null) return;
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(context).load(url).into(view);
    }

    /** A match image, with the placeholder shown until it arrives and when it can't be had. */
    public void loadMatchDetailImage(String url, ImageView view, int placeholder) {
        if (view == null) return;
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** A gallery's cover photo, filling its view. */
    public void loadPhotoImage(String url, ImageView view) {
        if (view == null || url == null || url.isEmpty()) return;
        Glide.with(context).load(url).centerCrop().into(view);
    }

    /** An image with the placeholder shown until it arrives, and the mask when it can't be had. */
    public void loadRegularImage(String url, ImageView view, int placeholder, int mask) {
        if (view == null) return;
        Glide.with(context).load(url).placeholder(placeholder).error(mask).into(view);
    }
}
