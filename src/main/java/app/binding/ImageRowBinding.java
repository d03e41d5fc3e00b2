/*
 * Inflates the image row and keeps its single image view. getRoot returns the whole row so callers
 * can place or reuse it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * Holds one image view under a ConstraintLayout root (row_image).
 */
public final class ImageRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView image;

	public ImageRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull AppCompatImageView image
	) {
		this.root = root;
		this.image = image;
	}

	@NonNull
	public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToParent is applied by hand after inflating, so the method returns the row itself
		// even when it is added to a parent.
		View root = inflater.inflate(R.layout.row_image, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		// The image is found with findViewById on the inflated row. The constructor's parameter
		// type requires it to be an AppCompatImageView.
		return new ImageRowBinding((ConstraintLayout) root, root.findViewById(R.id.image));
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
