package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividerRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView text;
	@NonNull
	public final View viewFirst;
	@NonNull
	public final View viewSecond;

	/**
	 * Unlike the field order, the root comes last here. viewFirst and viewSecond share a type, so
	 * swapping them still compiles.
	 */
	public DividerRowBinding(
			@NonNull View viewFirst,
			@NonNull View viewSecond,
			@NonNull TextView text,
			@NonNull ConstraintLayout root
	) {
		this.root = root;
		this.text = text;
		this.viewFirst = viewFirst;
		this.viewSecond = viewSecond;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
