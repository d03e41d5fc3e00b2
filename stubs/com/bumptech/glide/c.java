// Stand-in for the shipped build's renamed Glide entry point: hands on to the served Glide.
// e(context) = Glide.with(context); c(context) = its request-manager retriever, and g(fragment) the
// fragment's requests; o(url) and n(resourceId) = load, as the renamed request builder g_2.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class c {
    private final Context context;
    private final RequestManager manager;
    private final RequestManagerRetriever retriever;

    private c(Context context, RequestManager manager, RequestManagerRetriever retriever) {
        this.context = context;
        this.manager = manager;
        this.retriever = retriever;
    }

    public static c e(Context context) {
        return new c(context, Glide.with(context), null);
    }

    public static c c(Context context) {
        return new c(context, null, Glide.get(context).getRequestManagerRetriever());
    }

    public c g(Fragment fragment) {
        return new c(context, retriever.get(fragment), retriever);
    }

    public g_2<Drawable> o(String url) {
        return (g_2<Drawable>) new g_2<>(context, manager, Drawable.class).load(url);
    }

    public g_2<Drawable> n(Integer resourceId) {
        return (g_2<Drawable>) new g_2<>(context, manager, Drawable.class).load(resourceId);
    }
}
