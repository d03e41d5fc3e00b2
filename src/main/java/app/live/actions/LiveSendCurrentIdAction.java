/*
 * Kotlin Function0 callback that, on each invoke, takes the id of the view model's current item
 * and passes it to NewsTabNavigation.openTag. It then returns Unit.INSTANCE, the value a
 * Unit-returning Kotlin function must give.
 */
package app.live.actions;

import es.braratra.sdosproject.ui.onlive.activities.LiveFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation6.NewsTabNavigation;

/** Passes the id of the fragment's current item to the navigation. */
public final class LiveSendCurrentIdAction implements Function0 {

    public final LiveFragment fragment;
    public final NewsTabNavigation tracker;

    public LiveSendCurrentIdAction(LiveFragment liveFragment, NewsTabNavigation newsTabNavigation) {
        this.fragment = liveFragment;
        this.tracker = newsTabNavigation;
    }

    @Override
    public final Object invoke() {
        // The item is looked up at invoke time, not at construction, so the id follows whichever
        // item is current when the callback fires.
        String id = this.fragment.viewModel.getCurrentItem().getId();
        tracker.openTag(id);
        return Unit.INSTANCE;
    }
}
