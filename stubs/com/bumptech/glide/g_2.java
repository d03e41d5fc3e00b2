// Stand-in for the shipped build's renamed Glide RequestBuilder: a RequestBuilder of the served Glide,
// with the two renamed calls the code makes (s = placeholder, K = into).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;

public class g_2<T> extends RequestBuilder<T> {

    g_2(Context context, RequestManager manager, Class<T> type) {
        super(Glide.get(context), manager, type, context);
    }

    /** placeholder(resourceId) */
    public g_2<T> s(int resourceId) {
        return (g_2<T>) placeholder(resourceId);
    }

    /** into(view) */
    public ViewTarget<ImageView, T> K(ImageView view) {
        return into(view);
    }
}
