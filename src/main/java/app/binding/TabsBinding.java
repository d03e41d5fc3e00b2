package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Wraps a TabLayout in a ConstraintLayout root. getRoot returns the root, not the tabs.
 */
public final class TabsBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TabLayout tabs;

	public TabsBinding(
			@NonNull ConstraintLayout root,
			@NonNull TabLayout tabs
	) {
		this.root = root;
		this.tabs = tabs;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
