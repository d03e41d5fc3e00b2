/*
 * Inflates the chronicle text row, checks that its detail TextView and its dividers child exist,
 * and wraps the dividers view with GuidelinesBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;
import app.viewbinding.GuidelinesBinding;

//
// Encapsulates binding to the R.layout.row_chronicle_table_text layout file.
//
public final class ChronicleTextRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView detail;
	@NonNull
	public final GuidelinesBinding dividers;

	public ChronicleTextRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull TextView detail,
			@NonNull GuidelinesBinding dividers
	) {
		this.root = root;
		this.detail = detail;
		this.dividers = dividers;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static ChronicleTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		final View view = inflater.inflate(R.layout.row_chronicle_table_text, parent, false);
		// Holds the id of the view being looked up, so after a break it names the one that was
		// missing.
		int id;
		// Each break leaves this block and falls through to the throw. Only a complete set of
		// views reaches the return inside.
		missingId:
		{
			id = R.id.chronicle_detail;
			final TextView detail = ViewBindings.findChildViewById(view, id);
			if (detail == null) break missingId;

			id = R.id.dividers;
			final View dividersView = ViewBindings.findChildViewById(view, id);
			if (dividersView == null) break missingId;
			final GuidelinesBinding dividers = GuidelinesBinding.bind(dividersView);
			return new ChronicleTextRowBinding((ConstraintLayout) view, detail, dividers);
		}
		// getResourceName gives the full resource name. For example, a missing detail view is
		// reported by the name of chronicle_detail.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

}
