/*
 * A Glide RequestManager subclass that hands out SvgRequestBuilder instances. as builds a new one
 * from this manager's glide and context, and asDrawable goes through as. The asBitmap and load
 * overrides call the superclass and cast the result, which works because Glide's RequestManager
 * builds those builders through as. setRequestOptions makes sure stored options are
 * GlideRequestOptions.
 */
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

    public SvgRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public final SvgRequestBuilder as(@NonNull Class cls) {
        // Each call returns a new builder, so settings on one request do not carry over to the
        // next.
        return new SvgRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder asDrawable() {
        return as(Drawable.class);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder asBitmap() {
        // The cast holds because the superclass builds the bitmap request through the overridden
        // as.
        return (SvgRequestBuilder) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder load(@Nullable String str) {
        // The superclass load calls asDrawable, which routes through as, so an SvgRequestBuilder
        // comes back.
        return (SvgRequestBuilder) super.load(str);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder load(@Nullable Uri uri) {
        return (SvgRequestBuilder) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder load(@DrawableRes @Nullable @RawRes Integer num) {
        return (SvgRequestBuilder) super.load(num);
    }

    @Override
    protected final void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Options that are already GlideRequestOptions are stored unchanged; any others are copied
        // into a new GlideRequestOptions via apply, so this override stores only that subclass.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}
