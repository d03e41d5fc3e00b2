package es.eltavia.prisacom.as.utils.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A vertical scroll of rows of one height that settles on the nearest row when the finger lifts
 * and tells its listener which row that is.
 */
public class CustomMagneticScroll extends ScrollView {

	public interface ScrollEndListener {
		void onScrollEnd(int pos);

		void onItemClicked(int position);
	}

	private int itemHeight = 1;
	private ScrollEndListener mOnScrollEndListener;

	public CustomMagneticScroll(Context context) {
		super(context);
	}

	public CustomMagneticScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItemHeight(int itemHeight) {
		this.itemHeight = Math.max(1, itemHeight);
	}

	public void setmOnScrollEndListener(ScrollEndListener listener) {
		mOnScrollEndListener = listener;
	}

	/** Scrolls to the given row. */
	public void smoothScrollTo(int item) {
		smoothScrollTo(0, item * itemHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			int pos = Math.round((float) getScrollY() / itemHeight);
			smoothScrollTo(pos);
			if (mOnScrollEndListener != null) mOnScrollEndListener.onScrollEnd(pos);
		}
		return handled;
	}
}
