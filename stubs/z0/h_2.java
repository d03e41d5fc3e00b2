// Stand-in for the shipped build's renamed Glide Target, as y0.e_2 hands it to the app's listeners:
// a view target (z0.f_2, whose a is the view) or any other target.
package z0;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public class h_2 {
    public final Target<?> target;

    public h_2(Target<?> target) {
        this.target = target;
    }

    public static h_2 of(Target<?> target) {
        return target instanceof ViewTarget ? new f_2((ViewTarget<?, ?>) target) : new h_2(target);
    }
}
