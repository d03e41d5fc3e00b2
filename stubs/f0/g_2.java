// Stand-in for the shipped build's renamed Glide Option: holds the served Option it names.
package f0;

import com.bumptech.glide.load.Option;

public class g_2 {
    public final Option<?> option;

    public g_2(Option<?> option) {
        this.option = option;
    }
}
