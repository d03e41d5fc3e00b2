/*
 * Runnable bound to one LiveFragment that, each time it runs, asks the fragment's scrollView for a
 * full scroll in the View.FOCUS_RIGHT direction.
 */
package app.live.actions;

import android.view.View;

import es.braratra.sdosproject.ui.onlive.activities.LiveFragment;

/** Scrolls the fragment's scroll view fully to the right. */
public final class LiveScrollToBottomRunnable implements Runnable {

    public final LiveFragment fragment;

    public LiveScrollToBottomRunnable(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void run() {
        this.fragment.scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
