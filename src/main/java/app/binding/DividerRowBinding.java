/*
 * Binds an existing row view by looking up a TextView and two plain Views beneath a
 * ConstraintLayout root. It fails if any of the three is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import es.eltavia.prisacom.as.R;
import androidx.viewbinding.ViewBindings;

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
	 * The two views come first and the root comes last, unlike the field order, so positional
	 * arguments must follow this order.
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


	@NonNull
	public static DividerRowBinding bind(@NonNull View rootView) {
		View viewFirst = ViewBindings.findChildViewById(rootView, R.id.view_first);
		View viewSecond = ViewBindings.findChildViewById(rootView, R.id.view_second);
		TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
		// One message covers all three lookups, so it does not say which id was missing.
		if (viewFirst == null || viewSecond == null || text == null) {
			throw new NullPointerException("Missing required view in DividerRowBinding");
		}
		return new DividerRowBinding(viewFirst, viewSecond, text, (ConstraintLayout) rootView);
	}
}
