/*
 * Presenter whose attachView requires a Message view, passing it to the base class and also
 * keeping it in the public view field.
 */
package presenter;

import mvp.BasePresenter;

import app.events2.Dispatcher;
import app.events2.Message;
import mvp.ActivityProvider;

public final class FragmentPresenter extends BasePresenter implements Dispatcher {

    public Message view;

    @Override
    public final void attachView(ActivityProvider view) {
        Message message = (Message) view;
        super.attachView(message);
        this.view = message;
    }

}
