package app.interop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

public final class SvgRequestManager extends com.bumptech.glide.RequestManager {

    public SvgRequestManager(com.bumptech.glide.Glide glide, v0.g_2 lifecycle, v0.l_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder i(@NonNull Class cls) {
        return new SvgRequestBuilder(this.a, this, cls, this.b);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder k() {
        return (SvgRequestBuilder) i(Drawable.class);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder j() {
        return (SvgRequestBuilder) super.j();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder o(@Nullable String str) {
        return (SvgRequestBuilder) super.o(str);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder m(@Nullable Uri uri) {
        return (SvgRequestBuilder) super.m(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder n(@DrawableRes @Nullable @RawRes Integer num) {
        return (SvgRequestBuilder) super.n(num);
    }

    @Override
    public final void r(@NonNull y0.f_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.r(options);
        } else {
            super.r(new GlideRequestOptions().applyOptions(options));
        }
    }
}
