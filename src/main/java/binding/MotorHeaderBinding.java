/*
 * Stores the motor header row's root, flag image, separator and the title and subtitle TextViews
 * as public final fields. They are set once by the public constructor from views the caller has
 * found.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of row_summary_motor_header, built by hand in NewsDetailAdapter: the grand prix's flag, name and city.
 */
public final class MotorHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView flag;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * subtitle comes before title here. Both are TextViews, so swapping them compiles but shows
     * each text in the other's place.
     */
    public MotorHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView flag, @NonNull View separator, @NonNull TextView subtitle, @NonNull TextView title) {
        this.root = root;
        this.flag = flag;
        this.separator = separator;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
