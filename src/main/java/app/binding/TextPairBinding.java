package app.binding;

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

	/**
	 * There is no separate container, so the first text view serves as the root.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return textOne;
	}

}
