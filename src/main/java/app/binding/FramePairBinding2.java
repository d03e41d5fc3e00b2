/*
 * Inflates a row whose root is a FrameLayout and keeps the frame found inside it by id. It adds
 * the root to the given parent only when asked and a parent exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

public final class FramePairBinding2 implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final FrameLayout frameOne;

	public FramePairBinding2(
			@NonNull FrameLayout root,
			@NonNull FrameLayout frameOne
	) {
		this.root = root;
		this.frameOne = frameOne;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static FramePairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with false and adding by hand means the returned view is the row itself rather
		// than the parent.
		View root = inflater.inflate(R.layout.row_taboola_classic, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		return new FramePairBinding2((FrameLayout) root, root.findViewById(R.id.taboola_frame));
	}

}
