/*
 * Binds an already inflated row by finding a TextView and an image by id under a ConstraintLayout
 * root. It fails when either one is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import es.eltavia.prisacom.as.R;
import androidx.viewbinding.ViewBindings;

public final class TextImageRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView image;
	@NonNull
	public final TextView text;

	/**
	 * Text comes before image here, the reverse of the field order.
	 */
	public TextImageRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull TextView text,
			@NonNull AppCompatImageView image
	) {
		this.root = root;
		this.text = text;
		this.image = image;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}


	/** Binds a row whose root is a ConstraintLayout holding text and image. */
	@NonNull
	public static TextImageRowBinding bind(@NonNull View rootView) {
		TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
		AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
		// One message covers both lookups, so it does not show which of the two was absent.
		if (text == null || image == null) {
			throw new NullPointerException("Missing required view in TextImageRowBinding");
		}
		// The cast requires rootView to be a ConstraintLayout, and it runs only after both
		// children are found.
		return new TextImageRowBinding((ConstraintLayout) rootView, text, image);
	}
}
