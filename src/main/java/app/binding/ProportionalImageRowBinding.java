package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ProportionalImageView;

/**
 * Holds a ProportionalImageView and a plain image view under one ConstraintLayout root.
 */
public final class ProportionalImageRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView image;
	@NonNull
	public final ProportionalImageView proportionalImage;

	/**
	 * The proportional image is passed before the plain image, the reverse of the field order.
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

}
