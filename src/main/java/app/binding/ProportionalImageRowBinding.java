/*
 * Inflates the vertical video header row and keeps two images from it, a ProportionalImageView and
 * an AppCompatImageView. Both are found by id beneath the ConstraintLayout root.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ProportionalImageView;

public final class ProportionalImageRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView image;
	@NonNull
	public final ProportionalImageView proportionalImage;

	/**
	 * The proportional image comes before the plain image in the parameters, while the fields list
	 * them the other way round.
	 */
	public ProportionalImageRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull ProportionalImageView proportionalImage,
			@NonNull AppCompatImageView image
	) {
		this.root = root;
		this.proportionalImage = proportionalImage;
		this.image = image;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static ProportionalImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.row_header_video_vertical, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		// Each findViewById result is converted to its parameter type. The view with the
		// proportional image id must be a ProportionalImageView, and the other must be an
		// AppCompatImageView.
		return new ProportionalImageRowBinding((ConstraintLayout) root, root.findViewById(R.id.proportional_image_row_proportional_image), root.findViewById(R.id.proportional_image_row_image));
	}
}
