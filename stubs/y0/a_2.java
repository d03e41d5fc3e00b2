// Stand-in for the shipped build's renamed Glide BaseRequestOptions: the served RequestOptions and
// RequestBuilder (stubs y0.f_2 and com.bumptech.glide.g_2) take it on, and each renamed member hands
// on to the served option it stands for. Members read from their signatures: a = apply, b =
// autoClone, d = centerCrop, e_5 = clone, f = decode, g = diskCacheStrategy, h = downsample,
// m = lock, r = override, s and t = placeholder, x = set, y = signature, A and B = transform; the
// no-argument ones that no code calls are read in the options' letter order (c centerInside,
// i circleCrop, j disallowHardwareConfig, k dontAnimate, n/o/p/z the optional crops, u
// dontTransform, E fitCenter).
package y0;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface a_2 {

    private BaseRequestOptions<?> options() {
        return (BaseRequestOptions<?>) this;
    }

    default a_2 a(a_2 other) { return (a_2) options().apply((BaseRequestOptions<?>) other); }
    default a_2 b() { return (a_2) options().autoClone(); }
    default a_2 c() { return (a_2) options().centerInside(); }
    default a_2 d() { return (a_2) options().centerCrop(); }
    default a_2 e_5() { return (a_2) options().clone(); }
    default a_2 f(Class type) { return (a_2) options().decode(type); }
    default a_2 g(DiskCacheStrategy strategy) { return (a_2) options().diskCacheStrategy(strategy); }
    default a_2 h(DownsampleStrategy strategy) { return (a_2) options().downsample(strategy); }
    default a_2 i() { return (a_2) options().circleCrop(); }
    default a_2 j() { return (a_2) options().disallowHardwareConfig(); }
    default a_2 k() { return (a_2) options().dontAnimate(); }
    default a_2 m() { return (a_2) options().lock(); }
    default a_2 n() { return (a_2) options().optionalCenterCrop(); }
    default a_2 o() { return (a_2) options().optionalCenterInside(); }
    default a_2 p() { return (a_2) options().optionalCircleCrop(); }
    default a_2 r(int width, int height) { return (a_2) options().override(width, height); }
    default a_2 s(int resourceId) { return (a_2) options().placeholder(resourceId); }
    default a_2 t(Drawable drawable) { return (a_2) options().placeholder(drawable); }
    default a_2 u() { return (a_2) options().dontTransform(); }
    default a_2 x(Option option, Object value) { return (a_2) ((BaseRequestOptions) options()).set(option, value); }
    default a_2 y(Key key) { return (a_2) options().signature(key); }
    default a_2 z() { return (a_2) options().optionalFitCenter(); }
    default a_2 A(Transformation<Bitmap> transformation) { return (a_2) options().transform(transformation); }
    default a_2 B(Transformation<Bitmap> transformation, boolean required) { return (a_2) options().transform(transformation); }
    default a_2 E() { return (a_2) options().fitCenter(); }
}
