/*
 * Delivers the motor race load for tab ordinal 1 to the presenter's view. On error it clears
 * loading and shows a toast; on a result it shows the content and then replaces or appends the
 * items, as the replace flag decides.
 */
package app.onlive.scores;

import android.widget.Toast;

import app.async.MainThreadCallback;
import app.frontpage.MotorRaceLoader;
import es.braratra.comments.R;
import mvp.BasePresenter;

public final class TabResultCallback extends MainThreadCallback<MotorRaceLoader.Result> {
    public final LiveTabPresenter presenter;
    public final boolean replace;

    /**
     * presenter gives access to the view; presenter1 goes to the MainThreadCallback base.
     */
    public TabResultCallback(LiveTabPresenter presenter, BasePresenter presenter1, boolean replace) {
        super(presenter1);
        this.presenter = presenter;
        this.replace = replace;
    }

    @Override
    public void handleError(String error) {
        presenter.view.setLoading(false);
        Toast.makeText(presenter.view.getViewContext(), presenter.view.getViewContext().getString(R.string.error_toast), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleResult(MotorRaceLoader.Result result) {
        presenter.view.showContent();
        if (replace) {
            presenter.view.replaceItems(result.items);
        } else {
            presenter.view.showItems(result.items);
        }
    }
}
