// Stand-in for the shipped build's renamed Glide ViewTarget: a is the target's view.
package z0;

import android.view.View;

import com.bumptech.glide.request.target.ViewTarget;

public class f_2 extends h_2 {
    public final View a;

    public f_2(ViewTarget<?, ?> target) {
        super(target);
        this.a = target.getView();
    }
}
