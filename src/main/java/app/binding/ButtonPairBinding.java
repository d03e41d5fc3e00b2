/*
 * Wraps a footer row whose whole layout is a single Button, which serves as the root and as both
 * fields.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {

	@NonNull
	public final Button buttonOne;

	@NonNull
	public final Button buttonTwo;

	public ButtonPairBinding(
			@NonNull Button buttonOne,
			@NonNull Button buttonTwo
	) {
		this.buttonOne = buttonOne;
		this.buttonTwo = buttonTwo;
	}

	@Override
	@NonNull
	public View getRoot() {
		return buttonOne;
	}


	/** The footer row is one button, standing for both. */
	@NonNull
	public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The result is cast straight to Button, so the layout's top element must be a Button.
		// Attaching happens below, and only when a parent is given.
		Button button = (Button) inflater.inflate(R.layout.row_comments_footer, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(button);
		}
		// Both fields are one object, so changing buttonOne also changes buttonTwo.
		return new ButtonPairBinding(button, button);
	}
}
