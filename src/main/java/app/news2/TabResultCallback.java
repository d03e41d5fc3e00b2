/*
 * Applies a result-list response on the main thread. It appends the items to the tab view, hides
 * the refresh indicator and stores the response as the presenter's last result. With the refresh
 * flag set, it then re-runs tab selection, which reads that stored result. Last, it collects the
 * matches that have both a status and a sort weight and passes them to scheduleRefresh to plan the
 * next reload.
 */
package app.news2;

import es.braratra.sdosproject.data.vo.news.TabVO;

import java.util.ArrayList;

import app.async.MainThreadCallback;
import app.frontpage.GetResultsUseCase;
import app.model.items.MatchItem;
import app.newsdetail.model.NewsVO;
import app.presenter.BasePresenter;

public final class TabResultCallback extends MainThreadCallback {

    public final TabPresenter presenter;
    public final boolean refresh;
    public final TabVO tab;
    public final String requestKey;

    public TabResultCallback(final TabPresenter presenter, final BasePresenter basePresenter,
                                 final boolean refresh, final TabVO tab, final String requestKey) {
        super(basePresenter);
        this.presenter = presenter;
        this.refresh = refresh;
        this.tab = tab;
        this.requestKey = requestKey;
    }

    @Override
    public final void handleError(final String message) {
        final TabPresenter presenter = this.presenter;
        presenter.tabView.setRefreshing(false);
        // The error is keyed by the request key, which for event reloads carries the date prefix,
        // while SectionCallback2 uses the tab id.
        presenter.tabView.showError(requestKey, TabResultCallback.class.getName() + " - " + message);
    }

    @Override
    public final void handleResult(final Object result) {
        final GetResultsUseCase.ResponseValue response = (GetResultsUseCase.ResponseValue) result;
        final TabPresenter presenter = this.presenter;
        final TabVO tab = this.tab;
        presenter.tabView.appendItems(response.items, response.clearAdapterItems);
        presenter.tabView.hideRefresh();
        presenter.lastResult = response;

        if (refresh) {
            presenter.setTabSelected(tab, false);
        }

        final ArrayList<MatchItem> matches = new ArrayList<>();
        for (final NewsVO item : response.items) {
            if (item instanceof MatchItem) {
                final MatchItem match = (MatchItem) item;
                // These checks guard scheduleRefresh, which lowercases the status and compares
                // sort weights.
                if (match.status != null && match.sortWeight != null) {
                    matches.add(match);
                }
            }
        }
        presenter.scheduleRefresh(tab, matches);
    }
}
