/*
 * Binds a news row laid out in a ConstraintLayout: a badge, an image, a title and a subtitle.
 * inflate builds the row from its layout and finds each child by id, while the constructor lets a
 * caller that already has the views skip inflation.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView badge, @NonNull ImageView image, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates row_my_zone_news, a news row of my zone's news page. */
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which the ConstraintLayout cast below needs; parent still supplies layout params, and
        // attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.row_my_zone_news, parent, false);
        // With attachToParent true but a null parent, the row is returned unattached rather than
        // failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ImageTextBinding((ConstraintLayout) root, root.findViewById(R.id.badge), root.findViewById(R.id.image),
                root.findViewById(R.id.subtitle), root.findViewById(R.id.title));
    }
}
