/*
 * Inflates the line-up player row and binds its three images and three text views into one object.
 * inflate builds the view tree, optionally adds it to the parent, and then looks up each child by
 * id and hands the results to the constructor. The caller reads the public fields to fill the row
 * and uses getRoot to reach the ConstraintLayout at its top.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

public final class ConstraintImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatImageView ivLabel;

    @NonNull
    public final AppCompatImageView ivTag;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Every argument is stored unchanged; three AppCompatImageView and three TextView parameters
     * share types, so their order is not checked.
     */
    public ConstraintImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivLabel,
            @NonNull AppCompatImageView ivTag, @NonNull TextView tvMinute, @NonNull TextView tvText,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivLabel = ivLabel;
        this.ivTag = ivTag;
        this.tvMinute = tvMinute;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared to return View, so callers needing ConstraintLayout methods use the rootView field
     * instead.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** A line-up player row (R.layout.lineup_player_item_layout). */
    @NonNull
    public static ConstraintImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here: a non-null parent lets the inflater build the root's layout
        // params, while the adding is decided by the next lines.
        View root = inflater.inflate(R.layout.lineup_player_item_layout, parent, false);
        // The view is added only when both conditions hold; with a null parent, attachToParent has
        // no effect and the caller must place the row itself.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's
        // top view is another type; the six findViewById results are handed to the constructor in
        // field order without a null check.
        return new ConstraintImageBinding((ConstraintLayout) root, root.findViewById(R.id.ivImage),
                root.findViewById(R.id.ivLabel), root.findViewById(R.id.ivTag), root.findViewById(R.id.tvMinute),
                root.findViewById(R.id.tvText), root.findViewById(R.id.tvTitle));
    }
}
