/*
 * Delivers motor circuit results to the LiveTabPresenter's list view. handleResult acts only while
 * the presenter is active and the result holds a non-empty item list. It chooses refreshItems or
 * showItems by the refresh flag and sets the title when one is given. handleError hides progress
 * and shows an error toast.
 */
package app.onlive.scores;

import android.widget.Toast;

import app.async.MainThreadCallback;
import app.frontpage.OnLiveMotorCircuitUseCase;

import contract.ListView;

import es.braratra.comments.R;

import mvp.BasePresenter;

public final class ListResponseCallback extends MainThreadCallback {

  public final LiveTabPresenter presenter;

  public final boolean refresh;

  public ListResponseCallback(LiveTabPresenter presenter, BasePresenter view, boolean refresh) {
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
    OnLiveMotorCircuitUseCase.OnLiveMotorCircuitResult r = (OnLiveMotorCircuitUseCase.OnLiveMotorCircuitResult) result;
    // A null result or an empty list leaves the view as it was, title included.
    if (presenter.active && r != null
        && r.items != null && !r.items.isEmpty()) {

      if (refresh) {
        ((ListView) presenter.view).refreshItems(r.items);
      } else {
        ((ListView) presenter.view).showItems(r.items);
      }

      // An empty title string is skipped like null, so setTitle is not called and the view keeps
      // whatever title it had.
      if (r.title != null && !r.title.isEmpty()) {
        ((ListView) presenter.view).setTitle(r.title);
      }
    }
  }
}
