/*
 * Kotlin Function0 callback that, on each invoke, takes the id of the view model's initial item
 * and passes it to NewsTabNavigation.openTag. It then returns Unit.INSTANCE as a Unit-returning
 * Kotlin function requires.
 */
package app.live.actions;

import es.braratra.sdosproject.ui.onlive.activities.LiveFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation6.NewsTabNavigation;

/** Passes the id of the fragment's initial item to the navigation. */
public final class LiveSendIdAction implements Function0 {

    public final LiveFragment fragment;
    public final NewsTabNavigation tracker;

    public LiveSendIdAction(LiveFragment liveFragment, NewsTabNavigation newsTabNavigation) {
        this.fragment = liveFragment;
        this.tracker = newsTabNavigation;
    }

    @Override
    public final Object invoke() {
        // Read at invoke time, so a change to the view model's initial item after construction is
        // picked up.
        String id = this.fragment.viewModel.getInitialItem().getId();
        tracker.openTag(id);
        return Unit.INSTANCE;
    }
}
