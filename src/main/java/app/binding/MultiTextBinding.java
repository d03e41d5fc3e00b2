/*
 * Holds a ConstraintLayout root with four text views and two separator views, all passed to the
 * constructor by the caller. getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MultiTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final TextView labelTwo;

    /**
     * The names do not line up with the fields. The third parameter, a TextView named separator,
     * is stored as labelTwo, label_left as labelThree and label_right as labelFour. Arguments must
     * follow this parameter order, not the field order.
     */
    public MultiTextBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull TextView label,
                                  @NonNull View separatorOne,
                                  @NonNull TextView separator,
                                  @NonNull View separatorTwo,
                                  @NonNull TextView label_left,
                                  @NonNull TextView label_right) {
        this.rootLayout = rootLayout;
        this.labelOne = label;
        this.separatorOne = separatorOne;
        this.labelTwo = separator;
        this.separatorTwo = separatorTwo;
        this.labelThree = label_left;
        this.labelFour = label_right;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
