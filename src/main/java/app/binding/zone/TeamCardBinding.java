/*
 * Binds one team row of the classification: an emblem, up and down arrows, and texts for position,
 * position change, name and points. inflate finds them by id in classification_team_row and passes
 * them to the constructor, which stores each view under a generic field and again under the
 * classification's name, so both names reach the same view.
 */
package app.binding.zone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TeamCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final AppCompatImageView button;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView info;

    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView logo;
    @NonNull
    public final TextView title;
    /** The classification's names of the same views: the emblem, the two arrows and the four texts of a team's row. */
    @NonNull
    public final AppCompatImageView ivEmblem;
    @NonNull
    public final AppCompatImageView ivUpArrow;
    @NonNull
    public final AppCompatImageView ivDownArrow;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvChangePosition;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPoints;

    /**
     * The three images come first (avatar, button, image), then the four texts (content, info,
     * logo, title); within each group the types match, so a swap there compiles and crosses views.
     */
    public TeamCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView button, @NonNull AppCompatImageView image, @NonNull TextView content, @NonNull TextView info, @NonNull TextView logo, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.button = button;
        this.content = content;
        this.image = image;
        this.info = info;
        this.logo = logo;
        this.title = title;
        // Example of the pairing: the view found by iv_down_arrow enters as image and so is also
        // ivDownArrow, while the one found by tv_name enters as logo and is also tvName.
        this.ivEmblem = avatar;
        this.ivUpArrow = button;
        this.ivDownArrow = image;
        this.tvPosition = content;
        this.tvChangePosition = info;
        this.tvName = logo;
        this.tvPoints = title;
    }

    @NonNull
    public static TeamCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the row's own root; parent only lends layout params unless
        // attachToParent adds the row to it.
        View root = inflater.inflate(es.eltavia.prisacom.as.R.layout.classification_team_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TeamCardBinding((ConstraintLayout) root, root.findViewById(es.eltavia.prisacom.as.R.id.iv_emblem), root.findViewById(es.eltavia.prisacom.as.R.id.iv_up_arrow),
                root.findViewById(es.eltavia.prisacom.as.R.id.iv_down_arrow), root.findViewById(es.eltavia.prisacom.as.R.id.tv_position), root.findViewById(es.eltavia.prisacom.as.R.id.tv_change_position),
                root.findViewById(es.eltavia.prisacom.as.R.id.tv_name), root.findViewById(es.eltavia.prisacom.as.R.id.tv_points));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
