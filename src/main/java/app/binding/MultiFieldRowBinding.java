/*
 * Holds a ConstraintLayout row with two images, four texts and a divider view. It offers no
 * inflate or bind, so the caller must find every view and pass it in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MultiFieldRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final View divider;
	@NonNull
	public final AppCompatImageView imageOne;
	@NonNull
	public final AppCompatImageView imageTwo;
	@NonNull
	public final TextView textFour;
	@NonNull
	public final TextView textOne;
	@NonNull
	public final TextView textThree;
	@NonNull
	public final TextView textTwo;

	/**
	 * Parameters run image, two texts, divider, image, two texts, which differs from the field
	 * order. All four TextView slots share one type, so a mix-up still compiles.
	 */
	public MultiFieldRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull AppCompatImageView imageOne,
			@NonNull TextView textOne,
			@NonNull TextView textTwo,
			@NonNull View divider,
			@NonNull AppCompatImageView imageTwo,
			@NonNull TextView textThree,
			@NonNull TextView textFour
	) {
		this.root = root;
		this.divider = divider;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.textFour = textFour;
		this.textOne = textOne;
		this.textThree = textThree;
		this.textTwo = textTwo;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
