/*
 * Delivers StatsLoader items to the LiveTabPresenter's list view and, on a first load, records the
 * stream address of a leading live-news item. handleResult refreshes or shows the items according
 * to the refresh flag; handleError hides progress and shows an error toast.
 */
package app.onlive.scores;

import android.text.TextUtils;
import android.widget.Toast;

import app.async.MainThreadCallback;
import app.frontpage.StatsLoader;
import app.model3.LiveNewsVO;
import app.newsdetail.model.NewsVO;
import common.ListUtils;
import config.FeatureFlags;
import contract.ListView;
import es.braratra.comments.R;
import mvp.BasePresenter;
import tracking.PushHelper;

import java.util.List;

public final class ListWithPreloadCallback extends MainThreadCallback {

  public final LiveTabPresenter presenter;

  public final boolean refresh;

  public ListWithPreloadCallback(LiveTabPresenter presenter, BasePresenter view, boolean refresh) {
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
    StatsLoader.Result r = (StatsLoader.Result) result;

    // streamUrl is taken only on a first load; refreshes update the list but leave
    // presenter.streamUrl as it was.
    if (refresh) {
      ((ListView) presenter.view).refreshItems(r.items);
    } else {
      ((ListView) presenter.view).showItems(r.items);

      List<NewsVO> body = r.items;
      // Only the first item is checked: if it is a LiveNewsVO its URL is stored on the presenter,
      // and PushHelper.send is called with it when the URL is non-empty and
      // FeatureFlags.isGalrerelActive() returns true.
      if (!ListUtils.isNullOrEmpty(body) && body.get(0) instanceof LiveNewsVO) {
        presenter.streamUrl = body.get(0).getUrlNews();
        if (!TextUtils.isEmpty(presenter.streamUrl) && FeatureFlags.isGalrerelActive()) {
          // The application context is passed rather than the activity context.
          PushHelper.send(presenter.streamUrl, ((ListView) presenter.view).getActivityContext().getApplicationContext(), null);
        }
      }
    }
  }
}
