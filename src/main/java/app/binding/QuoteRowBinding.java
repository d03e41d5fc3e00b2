/*
 * Inflates the quote row and checks four children in turn: a bottom bar, an author label, the
 * quote text and a top bar. The first absent one ends the checks and is named in the exception.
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

//
// Encapsulates binding to the R.layout.row_text_quote layout file.
//
public final class QuoteRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final View bottomBar;
	@NonNull
	public final TextView author;
	@NonNull
	public final TextView text;
	@NonNull
	public final View topBar;

	public QuoteRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull View bottomBar,
			@NonNull TextView author,
			@NonNull TextView text,
			@NonNull View topBar
	) {
		this.root = root;
		this.bottomBar = bottomBar;
		this.author = author;
		this.text = text;
		this.topBar = topBar;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static QuoteRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		final View view = inflater.inflate(R.layout.row_text_quote, parent, false);
		// Set before each lookup, so the error after the block names the view that was not found.
		int id;
		missingId:
		{
			id = R.id.quotes__bottom_bar;
			final View bottomBar = ViewBindings.findChildViewById(view, id);
			if (bottomBar == null) break missingId;

			id = R.id.quotes__label__author;
			// The author label is held in a local named label but ends up in the author field.
			final TextView label = ViewBindings.findChildViewById(view, id);
			if (label == null) break missingId;

			id = R.id.quotes__label__text;
			final TextView text = ViewBindings.findChildViewById(view, id);
			if (text == null) break missingId;

			id = R.id.quotes__top_bar;
			final View topBar = ViewBindings.findChildViewById(view, id);
			if (topBar == null) break missingId;

			// Argument order matches the constructor: bottom bar, author, text, top bar. The root
			// cast requires the layout's top element to be a ConstraintLayout.
			return new QuoteRowBinding((ConstraintLayout) view, bottomBar, label, text, topBar);
		}
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

}
