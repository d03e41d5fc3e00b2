// Stand-in for the shipped build's renamed Glide RequestOptions: the served RequestOptions, with the
// renamed members the menu's partner rows call (A = the shared options, d = centerCrop, b = autoClone).
package y0;

import com.bumptech.glide.request.RequestOptions;

public class f_2 extends RequestOptions {
    public static f_2 A;

    /** centerCrop() */
    public f_2 d() {
        return (f_2) centerCrop();
    }

    /** autoClone() */
    public f_2 b() {
        return (f_2) autoClone();
    }
}
