package app.live.actions;

import es.braratra.sdosproject.ui.onlive.activities.LiveFragment;

import ls.n_2;

import app.navigation6.NewsTabNavigation;

/** Passes the id of the fragment's initial item to the navigation. */
public final class LiveSendIdAction implements ys.a_2 {

    public final LiveFragment fragment;
    public final NewsTabNavigation tracker;

    public LiveSendIdAction(LiveFragment liveFragment, NewsTabNavigation newsTabNavigation) {
        this.fragment = liveFragment;
        this.tracker = newsTabNavigation;
    }

    @Override
    public final Object invoke() {
        // Uses the initial item, not the current one. LiveSendCurrentIdAction covers the current
        // item.
        String id = this.fragment.viewModel.getInitialItem().getId();
        tracker.openTag(id);
        return n_2.a;
    }
}
