// Stand-in for the shipped build's renamed Glide RequestOptions: the served RequestOptions, with the
// renamed members of y0.a_2 (the menu's partner rows call A = the shared options, d = centerCrop,
// b = autoClone). t is the renamed lock flag that the app's options subclass sets.
package y0;

import com.bumptech.glide.request.RequestOptions;

public class f_2 extends RequestOptions implements a_2 {
    public static f_2 A;

    protected boolean t;

    /** clone(), taken from the served options (the app's subclass makes its clone() call e_5). */
    @Override
    public a_2 e_5() {
        return (a_2) super.clone();
    }
}
