/*
 * On each frame, it scales the view and also moves the view's bottom margin linearly between two
 * values, then requests a new layout so neighbouring views shift with it.
 */
package es.eltavia.prisacom.as.utils.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

/**
 * Scales a view and moves its bottom margin with it, so that the views below follow a row that
 * folds or unfolds.
 */
public class MyScaler extends ScaleAnimation {

	private final View mView;
	private final int mMarginBottomFromY;
	private final int mMarginBottomToY;

	public MyScaler(float fromX, float toX, float fromY, float toY, int duration, View view,
			int marginBottomFromY, int marginBottomToY) {
		super(fromX, toX, fromY, toY);
		setDuration(duration);
		mView = view;
		mMarginBottomFromY = marginBottomFromY;
		mMarginBottomToY = marginBottomToY;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		// Views without margin layout params are only scaled.
		if (mView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
			// Before the end, the margin is from + (to - from) * t, truncated: 0 to 100 at t 0.25
			// gives 25. At t 1 it is set to the target exactly, so truncation leaves no gap.
			params.bottomMargin = interpolatedTime < 1.0f
					? mMarginBottomFromY + (int) ((mMarginBottomToY - mMarginBottomFromY) * interpolatedTime)
					: mMarginBottomToY;
			mView.requestLayout();
		}
	}
}
