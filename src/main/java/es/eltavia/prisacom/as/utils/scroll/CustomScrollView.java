/*
 * Adds no behaviour of its own: both constructors pass straight to ScrollView, so it scrolls as a
 * plain ScrollView does.
 */
package es.eltavia.prisacom.as.utils.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical scroll of the line-up field.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
