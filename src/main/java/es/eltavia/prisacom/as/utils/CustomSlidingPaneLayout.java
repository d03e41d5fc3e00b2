package es.eltavia.prisacom.as.utils;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;

/**
 * The front page's sliding pane: the left menu under the section it covers.
 */
public class CustomSlidingPaneLayout extends SlidingPaneLayout {

	public CustomSlidingPaneLayout(Context context) {
		super(context);
	}

	public CustomSlidingPaneLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
