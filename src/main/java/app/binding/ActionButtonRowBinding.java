/*
 * Holds a row's ConstraintLayout root and one Button. It has no inflate or bind method, so the
 * caller must find both views and pass them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActionButtonRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final Button button;

	public ActionButtonRowBinding(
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
