// Stand-in for the shipped build's renamed Glide Options: holds the served Options of a load.
package f0;

import com.bumptech.glide.load.Options;

public class h_2 {
    public final Options options;

    public h_2(Options options) {
        this.options = options;
    }
}
