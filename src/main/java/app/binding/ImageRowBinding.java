package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one image view under a ConstraintLayout root. There is no inflate here, so the caller
 * passes both views.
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

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
