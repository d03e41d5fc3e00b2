/*
 * Holds a ConstraintLayout root with a text view and top and bottom separator views, all passed in
 * by the caller. getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewsTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final TextView text;

    @NonNull
    public final View topSeparator;

    /**
     * The root comes last among these parameters, after the two separators and the text view, so
     * check the argument order when constructing an instance.
     */
    public ViewsTextBinding(@NonNull View separatorTop,
                                  @NonNull View separatorBottom,
                              @NonNull TextView textView,
                                  @NonNull ConstraintLayout root) {
        this.rootLayout = root;
        this.topSeparator = separatorTop;
        this.bottomSeparator = separatorBottom;
        this.text = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
