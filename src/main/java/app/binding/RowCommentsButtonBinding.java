/*
 * Inflates row_comments_button and hands back its root and the open-comments button in one
 * binding, so the caller can attach a click listener without a second lookup.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one button under a ConstraintLayout root. getRoot returns the root, not the button.
 */
public final class RowCommentsButtonBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final Button button;

	public RowCommentsButtonBinding(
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


	/**
	 * With attachToParent true but a null parent, the view is not attached and the binding is
	 * still returned. The cast throws ClassCastException if the layout's root is not a
	 * ConstraintLayout.
	 */
	@NonNull
	public static RowCommentsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.row_comments_button, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		return new RowCommentsButtonBinding((ConstraintLayout) root, root.findViewById(R.id.open_comments_button));
	}
}
