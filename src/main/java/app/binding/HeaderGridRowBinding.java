/*
 * Binds an already inflated header row with these children: header and content layouts; title,
 * subtitle and detail texts; four icons; two labels; a separator; and a dividers child wrapped by
 * GuidelinesBinding. bind looks up all thirteen children by id and checks them together. It builds
 * the binding only after every check passes, so it never returns a partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import es.eltavia.prisacom.as.R;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.GuidelinesBinding;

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
	/**
	 * The separator is typed only as View, so a view of any type with that id satisfies the
	 * lookup.
	 */
	@NonNull
	public final View separator;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;

	/**
	 * Parameters follow the order in which bind looks the views up, not the field order. All four
	 * icon parameters share one type, so swapping two of them would still compile.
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


	/**
	 * rootView must itself be a ConstraintLayout, because it is cast for the root field once the
	 * checks pass.
	 */
	@NonNull
	public static HeaderGridRowBinding bind(@NonNull View rootView) {
		// Every lookup runs before any check, so all ids are searched even when an earlier one is
		// already missing.
		ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
		TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
		TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
		ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
		View dividers = ViewBindings.findChildViewById(rootView, R.id.dividers);
		TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detail_text);
		AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, R.id.icon_first);
		AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, R.id.icon_second);
		AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, R.id.icon_third);
		AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, R.id.icon_fourth);
		TextView labelOne = ViewBindings.findChildViewById(rootView, R.id.label_one);
		TextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.label_two);
		View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
		// This single combined test cannot tell which of the thirteen views was absent. To find
		// it, check each id against the layout.
		if (headerLayout == null || titleText == null || subtitleText == null || contentLayout == null
				|| dividers == null || detailText == null || iconFirst == null || iconSecond == null
				|| iconThird == null || iconFourth == null || labelOne == null || labelTwo == null
				|| separator == null) {
			throw new NullPointerException("Missing required view in HeaderGridRowBinding");
		}
		// The dividers view is wrapped only here, after the null checks, so GuidelinesBinding.bind
		// never receives null from this path.
		return new HeaderGridRowBinding((ConstraintLayout) rootView, headerLayout, titleText, subtitleText,
				contentLayout, GuidelinesBinding.bind(dividers), detailText, iconFirst, iconSecond, iconThird,
				iconFourth, labelOne, labelTwo, separator);
	}
}
