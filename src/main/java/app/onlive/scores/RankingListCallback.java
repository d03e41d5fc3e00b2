/*
 * Delivers MotorClassificationLoader rows to the LiveTabPresenter's list view. handleResult hides
 * the progress indicator first, then refreshes or shows the items according to the refresh flag;
 * handleError turns progress off and shows an error toast.
 */
package app.onlive.scores;

import android.widget.Toast;

import app.async.MainThreadCallback;
import app.frontpage.MotorClassificationLoader;

import contract.ListView;

import es.braratra.comments.R;

import mvp.BasePresenter;

public final class RankingListCallback extends MainThreadCallback {

  public final LiveTabPresenter presenter;

  public final boolean refresh;

  public RankingListCallback(LiveTabPresenter presenter, BasePresenter view, boolean refresh) {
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
    MotorClassificationLoader.Result data = (MotorClassificationLoader.Result) result;

    ((ListView) presenter.view).hideProgress();

    // Progress is hidden before rendering, so it goes away even when the delivered list is empty.
    if (refresh) {
      ((ListView) presenter.view).refreshItems(data.items);
    } else {
      ((ListView) presenter.view).showItems(data.items);
    }
  }
}
