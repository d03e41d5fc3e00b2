/*
 * Inflates the related news header row and keeps its TabLayout, found by id under the
 * ConstraintLayout root.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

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

	@NonNull
	public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The row is inflated detached and then added by hand, so the returned binding wraps the
		// row rather than the parent.
		View root = inflater.inflate(R.layout.row_header_related_news, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		// The view with the tabs id must be a TabLayout, because the constructor's parameter type
		// requires it.
		return new TabsBinding((ConstraintLayout) root, root.findViewById(R.id.tabs_tabs));
	}
}
