package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root and inner frame are both FrameLayouts, so swapping them still compiles.
 */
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

}
