package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one button under a ConstraintLayout root. getRoot returns the root, not the button.
 */
public final class ButtonRowBinding2 implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final Button button;

	public ButtonRowBinding2(
			@NonNull ConstraintLayout root,
			@NonNull Button button
	) {
		this.root = root;
		this.button = button;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
