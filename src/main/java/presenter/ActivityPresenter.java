/*
 * Presenter that, when fired as a Listener, asks the attached view's host activity to go back only
 * while the view reports itself active; attachView requires an Event.
 */
package presenter;

import mvp.BasePresenter;

import app.events2.Event;
import app.events2.Listener;
import mvp.ActivityProvider;

public final class ActivityPresenter extends BasePresenter implements Listener {

    @Override
    public final void fire() {
        if (((Event) attachedView).isActive()) {
            ((Event) attachedView).getHostActivity().onBackPressed();
        }
    }

    @Override
    public final void attachView(ActivityProvider view) {
        super.attachView((Event) view);
    }

}
