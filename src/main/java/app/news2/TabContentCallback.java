/*
 * Main-thread result handler for LiveNewsPresenter front-page loads. On success it records linked
 * items, appends the news, rebuilds the view's scoreboard map, starts a live-score fetch when the
 * tab has a scoresId, and schedules a full tab reload. A null response does none of this. On error
 * it stops refreshing and shows an error for the captured tab id.
 */
package app.news2;

import android.text.TextUtils;

import java.util.List;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.vo.news.TabVO;
import app.frontpage.FrontPageScoreUseCase;
import app.frontpage.GetFrontPage;
import app.newsdetail.model.NewsVO;
import mvp.BasePresenter;
import app.async.MainThreadCallback;

public final class TabContentCallback extends MainThreadCallback<GetFrontPage.ResponseValue> {
    public final LiveNewsPresenter parent;
    public final TabVO tab;
    public final String tabId;

    public TabContentCallback(LiveNewsPresenter parent, BasePresenter view, TabVO tab, String tabId) {
        super(view);
        this.parent = parent;
        this.tab = tab;
        this.tabId = tabId;
    }

    @Override
    public final void handleResult(GetFrontPage.ResponseValue response) {
        if (response != null) {
            List<NewsVO> news = response.newsVO;
            if (news != null) {
                // filterItems runs before appendItems and is skipped for a null list, which is
                // still passed to appendItems.
                parent.filterItems(news);
            }
            parent.view.appendItems(news, true);
            parent.view.hideRefresh();

            // The map is cleared before it is refilled, so scoreboards from the previous load do
            // not remain; getLoadedItems is checked for null on each use.
            if (parent.view.getLoadedItems() != null) {
                parent.view.getLoadedItems().clear();
            }
            if (news != null) {
                for (NewsVO item : news) {
                    // Only SCOREBOARD and SCOREBOARD_VIDEO items that have a scoreboard are added,
                    // keyed by the scoreboard id boxed as a Long.
                    if (item.getViewType() != null && (item.getViewType().equals(NewsViewTypeEnum.SCOREBOARD)
                        || item.getViewType().equals(NewsViewTypeEnum.SCOREBOARD_VIDEO))
                        && item.getScoreboard() != null && parent.view.getLoadedItems() != null) {
                        parent.view.getLoadedItems().put(Long.valueOf(item.getScoreboard().getId()), item);
                    }
                }
            }

            // TextUtils.isEmpty is true for null or "", so tabs without a scoresId skip the score
            // fetch and the score timer it leads to.
            if (!TextUtils.isEmpty(tab.scoresId)) {
                // update live data
                FrontPageScoreUseCase.FrontPageScoreRequest request = new FrontPageScoreUseCase.FrontPageScoreRequest();
                request.id = tab.scoresId;
                parent.dataLoader.execute(request, new TabDataCallback(parent, parent, tab));
            }
            // reload the tab again in five minutes
            parent.scheduleRefresh(tab, 300000L);
        }

    }

    @Override
    public final void handleError(String error) {
        parent.view.setRefreshing(false);
        parent.view.showError(tabId, this.getClass().getName() + " - " + error);
    }
}
