package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.GuidelinesBinding;

/**
 * Holds the views of one header-and-content row. There is no inflate method here, so the caller
 * supplies every view.
 */
public final class HeaderGridRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final TextView detailText;
	@NonNull
	public final GuidelinesBinding dividersBinding;
	@NonNull
	public final ConstraintLayout headerLayout;
	@NonNull
	public final AppCompatImageView iconFirst;
	@NonNull
	public final AppCompatImageView iconFourth;
	@NonNull
	public final AppCompatImageView iconSecond;
	@NonNull
	public final AppCompatImageView iconThird;
	@NonNull
	public final TextView labelOne;
	@NonNull
	public final TextView labelTwo;
	@NonNull
	public final View separator;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;

	/**
	 * Arguments follow layout order, not field order. Several arguments share a type (three
	 * ConstraintLayouts, five TextViews, four icons), so a swapped argument still compiles and
	 * binds the wrong view.
	 */
	public HeaderGridRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull ConstraintLayout headerLayout,
			@NonNull TextView titleText,
			@NonNull TextView subtitleText,
			@NonNull ConstraintLayout contentLayout,
			@NonNull GuidelinesBinding dividersBinding,
			@NonNull TextView detailText,
			@NonNull AppCompatImageView iconFirst,
			@NonNull AppCompatImageView iconSecond,
			@NonNull AppCompatImageView iconThird,
			@NonNull AppCompatImageView iconFourth,
			@NonNull TextView labelOne,
			@NonNull TextView labelTwo,
			@NonNull View separator
	) {
		this.root = root;
		this.contentLayout = contentLayout;
		this.detailText = detailText;
		this.dividersBinding = dividersBinding;
		this.headerLayout = headerLayout;
		this.iconFirst = iconFirst;
		this.iconFourth = iconFourth;
		this.iconSecond = iconSecond;
		this.iconThird = iconThird;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.separator = separator;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
