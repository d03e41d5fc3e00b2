package app.interop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import es.eltavia.prisacom.as.R;

public final class SvgRequestBuilder<TranscodeType>
        extends com.bumptech.glide.g_2 {

    /**
     * The no-argument constructor always ends with a NullPointerException, so only the
     * four-argument constructor yields usable builders.
     */
    public SvgRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }
    public SvgRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    public final y0.a_2 e_5() {
        // Goes through super.I_2, the same call that the I_2 and clone overrides make.
        return (SvgRequestBuilder) super.I_2();
    }

    @Override
    @NonNull
    public final com.bumptech.glide.RequestBuilder J(@Nullable com.bumptech.glide.RequestBuilder builder) {
        // No superclass logic runs here: the argument, possibly null, is stored as is and this
        // builder is returned.
        this.H = builder;
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 u() {
        return (SvgRequestBuilder) super.u();
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 j() {
        return (SvgRequestBuilder) super.j();
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 k() {
        return (SvgRequestBuilder) super.k();
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 n() {
        return (SvgRequestBuilder) super.n();
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 o() {
        return (SvgRequestBuilder) super.o();
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 p() {
        return (SvgRequestBuilder) super.p();
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 y(@NonNull com.bumptech.glide.load.Key key) {
        return (SvgRequestBuilder) super.y(key);
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 z() {
        return (SvgRequestBuilder) super.z();
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 g(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (SvgRequestBuilder) super.g(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 x(@NonNull com.bumptech.glide.load.Option option, @NonNull Object obj) {
        return (SvgRequestBuilder) super.x(option, obj);
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 A(@NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        // Calls B with true instead of a superclass A, and B's result must be an SvgRequestBuilder
        // for the cast to succeed.
        return (SvgRequestBuilder) B(transformation, true);
    }

    @NonNull
    @CheckResult
    public final SvgRequestBuilder withPlaceholder() {
        // Uses the same super.s call as the s override below, so placeholder handling matches a
        // plain s call with this resource id.
        return (SvgRequestBuilder) super.s(R.drawable.logo_placeholder);
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 c() {
        return (SvgRequestBuilder) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 d() {
        return (SvgRequestBuilder) super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder F(@Nullable y0.e_2 listener) {
        // The superclass result is discarded and this instance is returned, keeping the chain on
        // the same builder.
        super.F(listener);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 h(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (SvgRequestBuilder) super.h(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 i() {
        return (SvgRequestBuilder) super.i();
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 a(@NonNull y0.a_2 options) {
        // Routes to super.G_2, the same path the G_2 override takes, so both ways of applying
        // options behave alike.
        return (SvgRequestBuilder) super.G_2(options);
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 s(@DrawableRes int i) {
        return (SvgRequestBuilder) super.s(i);
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 r(int width, int height) {
        return (SvgRequestBuilder) super.r(width, height);
    }

    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder I_2() {
        return (SvgRequestBuilder) super.I_2();
    }

    @Override
    @CheckResult
    public final SvgRequestBuilder clone() {
        // Shares super.I_2 with e_5 and I_2 while giving clone a return type of SvgRequestBuilder,
        // so callers need no cast.
        return (SvgRequestBuilder) super.I_2();
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder M(@Nullable Uri uri) {
        // N and P follow this same two-field pattern for their model types, while O goes through
        // super.O instead.
        this.F = uri;
        this.I = true;
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder O(@DrawableRes @Nullable @RawRes Integer num) {
        return (SvgRequestBuilder) super.O(num);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder N(@Nullable e0.a_2 model) {
        this.F = model;
        this.I = true;
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder P(@Nullable String str) {
        // Same two-field pattern as M and N, here storing a string model.
        this.F = str;
        this.I = true;
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 t(@Nullable Drawable drawable) {
        return (SvgRequestBuilder) super.t(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.bumptech.glide.RequestBuilder G_2(@NonNull y0.a_2 options) {
        return (SvgRequestBuilder) super.G_2(options);
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 f(@NonNull Class cls) {
        return (SvgRequestBuilder) super.f(cls);
    }

    @Override
    @NonNull
    @CheckResult
    public final y0.a_2 E() {
        return (SvgRequestBuilder) super.E();
    }
}
