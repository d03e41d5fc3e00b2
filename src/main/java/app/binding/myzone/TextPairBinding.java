package app.binding.myzone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearPairBinding customView;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textBottom;


    /**
     * The nested customView binding comes last here but first among the fields; text and
     * textBottom share a type, so keep their order.
     */
    public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull TextView textBottom, @NonNull LinearPairBinding customView) {
        this.rootView = rootView;
        this.customView = customView;
        this.text = text;
        this.textBottom = textBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
