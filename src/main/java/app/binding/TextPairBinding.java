/*
 * Wraps the subtitle row, whose layout is a single TextView that serves as the root and as both
 * fields.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

	@NonNull
	public final TextView textOne;

	@NonNull
	public final TextView textTwo;

	public TextPairBinding(
			@NonNull TextView textOne,
			@NonNull TextView textTwo
	) {
		this.textOne = textOne;
		this.textTwo = textTwo;
	}

	@Override
	@NonNull
	public View getRoot() {
		return textOne;
	}

	/** The subtitle row is one text view, standing for both. */
	@NonNull
	public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The cast to TextView means the layout's top element must be a TextView.
		TextView text = (TextView) inflater.inflate(R.layout.row_header_subtitle, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(text);
		}
		// Both fields point to one view, so text set through textTwo replaces what textOne shows.
		return new TextPairBinding(text, text);
	}
}
