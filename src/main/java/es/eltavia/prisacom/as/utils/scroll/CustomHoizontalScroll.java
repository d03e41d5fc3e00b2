package es.eltavia.prisacom.as.utils.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import es.eltavia.prisacom.as.utils.FontUtils;

/**
 * Horizontal header of titles over a pager: the selected title is drawn in the main colour and
 * centred, the others in the second colour. A tap on a title, or the end of a drag, tells the
 * listener which position to show.
 */
public class CustomHoizontalScroll extends HorizontalScrollView {

    public interface ScrollEndListener {
        void onScrollEnd(int x, int y, int oldx, int oldy, int position);

        void onScrolledToPosition(int position);
    }

    private final List<ScrollEndListener> listeners = new ArrayList<ScrollEndListener>();
    private final List<TextView> titles = new ArrayList<TextView>();
    private LinearLayout container;
    private int screenWidth;
    private String font;
    private int mainColor;
    private int secondColor;
    private int position;

    public CustomHoizontalScroll(Context context) {
        super(context);
    }

    public CustomHoizontalScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
    }

    public void addScrollEndListener(ScrollEndListener listener) {
        listeners.add(listener);
    }

    public void addViews(List<String> items, int layout) {
        removeAllViews();
        titles.clear();
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Side padding lets the first and last titles reach the centre.
        container.setPadding(screenWidth / 2, 0, screenWidth / 2, 0);
        addView(container);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            TextView title = (TextView) inflater.inflate(layout, container, false);
            title.setText(items.get(i));
            if (font != null) {
                FontUtils.setCustomfont(getContext(), title, font);
            }
            final int index = i;
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (ScrollEndListener l : listeners) {
                        l.onScrolledToPosition(index);
                    }
                }
            });
            container.addView(title);
            titles.add(title);
        }
        setHeaderPosition(position);
        // The titles have no bounds until they are laid out, so the selected one is centred again then.
        post(new Runnable() {
            @Override
            public void run() {
                setHeaderPosition(position);
            }
        });
    }

    /** The title shown first, once the titles are added. */
    public void setInitPosition(int position) {
        this.position = position;
    }

    public void setHeaderPosition(int position) {
        this.position = position;
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == position ? mainColor : secondColor);
        }
        if (position < titles.size()) {
            TextView title = titles.get(position);
            smoothScrollTo(title.getLeft() + title.getWidth() / 2 - screenWidth / 2, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP && !titles.isEmpty()) {
            // The title under the centre of the screen is the one to show.
            int centre = getScrollX() + screenWidth / 2;
            int nearest = position;
            for (int i = 0; i < titles.size(); i++) {
                TextView t = titles.get(i);
                if (centre >= t.getLeft() && centre <= t.getRight()) {
                    nearest = i;
                }
            }
            for (ScrollEndListener l : listeners) {
                l.onScrollEnd(getScrollX(), getScrollY(), getScrollX(), getScrollY(), nearest);
            }
        }
        return result;
    }
}
