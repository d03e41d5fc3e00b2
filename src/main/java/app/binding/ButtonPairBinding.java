package app.binding;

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

	/**
	 * There is no container view, so the first button is returned as the root.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return buttonOne;
	}

}
