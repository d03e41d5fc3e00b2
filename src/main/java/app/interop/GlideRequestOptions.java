/*
 * Each override forwards to the y0.f_2 superclass and casts the returned object to
 * GlideRequestOptions. A result of any other class would throw ClassCastException at that cast.
 */
package app.interop;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Request options whose chained calls keep returning this subclass.
public final class GlideRequestOptions extends y0.f_2 {
    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 A(@NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transform) {
        // Routes through B(transform, true) rather than a matching super method, then casts the
        // result.
        return (GlideRequestOptions) B(transform, true);
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 E() {
        return (GlideRequestOptions) super.E();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions F(@NonNull y0.f_2 options) {
        // Not an override: it accepts the narrower y0.f_2 type, hands it to super.a and returns
        // the concrete type, so callers need no cast.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 a(@NonNull y0.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public final y0.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        // Goes through super.e_5(), the same call the e_5 override makes, so clone() and e_5()
        // produce the same kind of result.
        return (GlideRequestOptions) super.e_5();
    }

    @Override
    @CheckResult
    public final y0.a_2 e_5() {
        return (GlideRequestOptions) super.e_5();
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 f(@NonNull Class type) {
        return (GlideRequestOptions) super.f(type);
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 g(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 h(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    @NonNull
    public final y0.a_2 m() {
        // Unlike the other overrides, m() does not call super. It sets the inherited field t and
        // returns this very object instead of a new one.
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 r(int width, int height) {
        return (GlideRequestOptions) super.r(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 s(@DrawableRes int resId) {
        return (GlideRequestOptions) super.s(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 t(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.t(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 u() {
        return (GlideRequestOptions) super.u();
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 x(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        return (GlideRequestOptions) super.x(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 y(@NonNull com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.y(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 z() {
        return (GlideRequestOptions) super.z();
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 c() {
        // Throwing a null reference raises NullPointerException, so every call to c() or d() fails
        // that way.
        throw null;
    }

    @Override
    @CheckResult
    @NonNull
    public final y0.a_2 d() {
        throw null;
    }
}
