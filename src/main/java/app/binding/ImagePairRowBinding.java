/*
 * Inflates the header image row and picks out two AppCompatImageViews by id under its
 * ConstraintLayout root. It adds the root to the parent only when asked and a parent is given.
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

public final class ImagePairRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView imageOne;
	@NonNull
	public final AppCompatImageView imageTwo;

	public ImagePairRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull AppCompatImageView imageOne,
			@NonNull AppCompatImageView imageTwo
	) {
		this.root = root;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static ImagePairRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.row_header_image, parent, false);
		// With a null parent, attachToParent is ignored and the row stays detached.
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		// The constructor takes root, then imageOne, then imageTwo, so the two ids must be passed
		// in that order.
		return new ImagePairRowBinding((ConstraintLayout) root, root.findViewById(R.id.image_pair_row_image_one), root.findViewById(R.id.image_pair_row_image_two));
	}
}
