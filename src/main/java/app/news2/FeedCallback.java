/*
 * Main-thread result handler for FeedPresenter gallery loads. On success it appends the news to
 * the view with true as the second argument, hides the refresh indicator and records linked items
 * through filterItems. On failure it stops refreshing and shows an error tagged with the tab id
 * and this class name.
 */
package app.news2;

import java.util.List;

import es.braratra.sdosproject.data.vo.news.TabVO;
import app.frontpage.GetGalleries;
import app.newsdetail.model.NewsVO;
import mvp.BasePresenter;
import app.async.MainThreadCallback;

public final class FeedCallback extends MainThreadCallback<GetGalleries.ResponseValue> {
    public final FeedPresenter parent;
    public final TabVO tab;

    public FeedCallback(FeedPresenter parent, BasePresenter view, TabVO tab) {
        super(view);
        this.parent = parent;
        this.tab = tab;
    }

    @Override
    public final void handleResult(GetGalleries.ResponseValue response) {
        List<NewsVO> feedVOS = response.news;
        parent.view.appendItems(feedVOS, true);
        parent.view.hideRefresh();
        // filterItems iterates the list, so it is skipped when the response carries no news.
        if (feedVOS != null) {
            parent.filterItems(feedVOS);
        }
    }

    @Override
    public final void handleError(String error) {
        parent.view.setRefreshing(false);
        parent.view.showError(tab.id, this.getClass().getName() + " - " + error);
    }

}
