/*
 * Delivers NarrationLoader items to the LiveTabPresenter's list view, via refreshItems on a
 * refresh and showItems otherwise; errors hide the progress indicator and show a toast.
 */
package app.onlive.scores;

import android.widget.Toast;

import app.async.MainThreadCallback;
import app.frontpage.NarrationLoader;

import contract.ListView;

import es.braratra.comments.R;

import mvp.BasePresenter;

public final class ProgramListCallback extends MainThreadCallback {

  public final LiveTabPresenter presenter;

  public final boolean refresh;

  public ProgramListCallback(LiveTabPresenter presenter, BasePresenter view, boolean refresh) {
    super(view);
    this.presenter = presenter;
    this.refresh = refresh;
  }

  @Override
  public final void handleError(String message) {
    ((ListView) presenter.view).showProgress(false);
    Toast.makeText(((ListView) presenter.view).getActivityContext(), ((ListView) presenter.view).getActivityContext().getString(R.string.error_toast), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void handleResult(Object result) {
    // No presenter.active check or empty-list test is made, so every delivered result reaches the
    // view.
    NarrationLoader.Result r = (NarrationLoader.Result) result;
    if (refresh) {
      ((ListView) presenter.view).refreshItems(r.items);
    } else {
      ((ListView) presenter.view).showItems(r.items);
    }
  }
}
