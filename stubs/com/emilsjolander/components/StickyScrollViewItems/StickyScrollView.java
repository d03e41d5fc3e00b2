// Stand-in for the sticky-header scroll view library (com.emilsjolander.components), which no
// registry serves: a ScrollView that pins the last view tagged "sticky" that has scrolled past the
// top, drawing it there until the next sticky view pushes it up.
package com.emilsjolander.components.StickyScrollViewItems;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class StickyScrollView extends ScrollView {
    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only draws: touches on the pinned view reach what lies beneath, while the library redirects
     * them to it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        List<View> stickies = new ArrayList<>();
        if (getChildCount() > 0) {
            collectStickies(getChildAt(0), stickies);
        }
        View pinned = null;
        View next = null;
        for (View sticky : stickies) {
            if (topInContent(sticky) <= getScrollY()) {
                pinned = sticky;
            } else if (next == null || topInContent(sticky) < topInContent(next)) {
                next = sticky;
            }
        }
        if (pinned == null) {
            return;
        }
        int offset = next == null ? 0 : Math.min(0, topInContent(next) - getScrollY() - pinned.getHeight());
        canvas.save();
        canvas.translate(getPaddingLeft() + leftInContent(pinned), getScrollY() + offset);
        pinned.draw(canvas);
        canvas.restore();
    }

    private static void collectStickies(View view, List<View> stickies) {
        // Only a tag equal to "sticky" counts; the library also takes tags containing it with
        // flags such as -nonconstant.
        if ("sticky".equals(view.getTag())) {
            stickies.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectStickies(group.getChildAt(i), stickies);
            }
        }
    }

    private int topInContent(View view) {
        int top = 0;
        for (View v = view; v != this && v != null; v = (View) v.getParent()) {
            top += v.getTop();
        }
        return top;
    }

    private int leftInContent(View view) {
        int left = 0;
        for (View v = view; v.getParent() != this && v.getParent() instanceof View; v = (View) v.getParent()) {
            left += v.getLeft();
        }
        return left;
    }
}
