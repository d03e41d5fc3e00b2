/*
 * Inflates the showroom button row and requires its one Button. If the button is absent, it throws
 * with the resource name of that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

//
// Encapsulates binding to the R.layout.row_showroom_btn layout file.
//
public final class ShowroomButtonRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final Button button;

	public ShowroomButtonRowBinding(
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

	@NonNull
	public static ShowroomButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		// The row is not attached, so the caller adds getRoot() itself. Here parent only supplies
		// the layout parameters.
		final View view = inflater.inflate(R.layout.row_showroom_btn, parent, false);

		// With a single lookup the id can be final, unlike the labelled-block pattern used where
		// several views are checked.
		final int id = R.id.showroom_btn;
		final Button button = ViewBindings.findChildViewById(view, id);
		if (button == null) {
			final String missingId = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: " + missingId);
		}
		return new ShowroomButtonRowBinding((ConstraintLayout) view, button);
	}

}
