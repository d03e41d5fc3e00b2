package imageoptions;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide request options: the served RequestOptions, with the transform the menu's images
 * share (the image fitted whole into its view), built once and kept in cachedOptions.
 */
public class ResizeOptions extends RequestOptions {

    public static ResizeOptions cachedOptions;

    @NonNull
    public ResizeOptions withTransform() {
        return (ResizeOptions) fitCenter();
    }

    /** A country flag, fitted whole into its view. */
    @NonNull
    public ResizeOptions forFlag() {
        return (ResizeOptions) fitCenter();
    }

    /** A gallery image, filling its view. */
    @NonNull
    public ResizeOptions forGallery() {
        return (ResizeOptions) centerCrop();
    }

    @NonNull
    @Override
    public ResizeOptions lock() {
        return (ResizeOptions) super.lock();
    }
}
