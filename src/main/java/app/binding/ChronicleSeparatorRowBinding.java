/*
 * Inflates the table separator row and wraps its ConstraintLayout root. The binding keeps no child
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

//
// Encapsulates binding to the R.layout.row_chronicle_table_separator layout file.
//
public final class ChronicleSeparatorRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	public ChronicleSeparatorRowBinding(@NonNull ConstraintLayout root) {
		this.root = root;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static ChronicleSeparatorRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		// The row is inflated without attaching, so the caller must add getRoot() to a parent
		// itself. Here parent only supplies the layout parameters.
		final View view = inflater.inflate(R.layout.row_chronicle_table_separator, parent, false);
		if (view == null) {
			throw new NullPointerException("rootView");
		}
		// The cast throws ClassCastException if the layout's top element is not a
		// ConstraintLayout.
		return new ChronicleSeparatorRowBinding((ConstraintLayout) view);
	}

}
