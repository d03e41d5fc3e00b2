package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextImageRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView image;
	@NonNull
	public final TextView text;

	/**
	 * Text comes before image here, though the fields declare image first.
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

}
