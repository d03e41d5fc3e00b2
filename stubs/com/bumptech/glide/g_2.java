// Stand-in for the shipped build's renamed Glide RequestBuilder: a RequestBuilder of the served Glide,
// with the renamed calls the code makes (K = into, and the options of y0.a_2: s = placeholder …) and
// those of the app's SVG request builder, which extends it: F = listener, G_2 = apply, I_2 = clone,
// J = thumbnail, M/N/O/P = load. F, H and I are the renamed model, thumbnail and model-set fields
// that the app's builder writes.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

public class g_2<T> extends RequestBuilder<T> implements y0.a_2 {

    protected Object F;
    protected RequestBuilder H;
    protected boolean I;

    g_2(Context context, RequestManager manager, Class<T> type) {
        super(Glide.get(context), manager, type, context);
    }

    protected g_2(Glide glide, RequestManager manager, Class<T> type, Context context) {
        super(glide, manager, type, context);
    }

    /** into(view) */
    public ViewTarget<ImageView, T> K(ImageView view) {
        return into(view);
    }

    public RequestBuilder F(y0.e_2 listener) {
        return listener(listener);
    }

    public RequestBuilder G_2(y0.a_2 options) {
        return apply((BaseRequestOptions<?>) options);
    }

    public RequestBuilder I_2() {
        return super.clone();
    }

    public y0.a_2 e_5() {
        return (y0.a_2) super.clone();
    }

    public RequestBuilder J(RequestBuilder thumbnail) {
        return thumbnail(thumbnail);
    }

    public RequestBuilder M(Uri uri) {
        return load(uri);
    }

    public RequestBuilder N(e0.a_2 model) {
        return load(model);
    }

    public RequestBuilder O(Integer resourceId) {
        return load(resourceId);
    }

    public RequestBuilder P(String url) {
        return load(url);
    }
}
