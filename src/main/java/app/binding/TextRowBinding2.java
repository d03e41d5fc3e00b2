/*
 * Binds an already inflated row and requires one TextView with the text id beneath a
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import es.eltavia.prisacom.as.R;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding2 implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView text;

	public TextRowBinding2(
			@NonNull ConstraintLayout root,
			@NonNull TextView text
	) {
		this.root = root;
		this.text = text;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}


	@NonNull
	public static TextRowBinding2 bind(@NonNull View rootView) {
		TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
		// The message names the id as plain text rather than looking up its resource name.
		if (text == null) {
			throw new NullPointerException("Missing required view with ID: text");
		}
		// The root cast runs only after the text view is found.
		return new TextRowBinding2((ConstraintLayout) rootView, text);
	}
}
