// Stand-in for the shipped build's renamed Glide RequestListener: the served RequestListener, whose
// two calls hand the target (as z0.h_2) on to the renamed a (load failed) and b (resource ready);
// neither consumes the event, so Glide still sets the resource or the error on the target.
package y0;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface e_2<R> extends RequestListener<R> {

    void a(z0.h_2 target);

    void b(Object resource, z0.h_2 target);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        a(z0.h_2.of(target));
        return false;
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        b(resource, z0.h_2.of(target));
        return false;
    }
}
