package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one text view under a ConstraintLayout root, both supplied by the caller.
 */
public final class TextRowBinding2 implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView text;

	public TextRowBinding2(
			@NonNull ConstraintLayout root,
			@NonNull TextView text
	) {
		this.root = root;
		this.text = text;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
