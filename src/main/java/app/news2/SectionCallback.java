/*
 * Main-thread result handler for SectionPresenter news loads. On success it appends the news with
 * true as the second argument, hides the refresh indicator and records linked items through
 * filterItems. On failure it stops refreshing and shows an error with the tab id and this class
 * name.
 */
package app.news2;

import java.util.List;

import es.braratra.sdosproject.data.vo.news.TabVO;
import app.frontpage.GetNews;
import app.newsdetail.model.NewsVO;
import mvp.BasePresenter;
import app.async.MainThreadCallback;

public final class SectionCallback extends MainThreadCallback<GetNews.ResponseValue> {
    public final SectionPresenter parent;
    public final TabVO tab;

    public SectionCallback(SectionPresenter parent, BasePresenter view, TabVO tab) {
        super(view);
        this.parent = parent;
        this.tab = tab;
    }

    @Override
    public final void handleResult(GetNews.ResponseValue response) {
        List<NewsVO> newsVO1 = response.news;
        parent.view.appendItems(newsVO1, true);
        parent.view.hideRefresh();
        // filterItems iterates the list, so it is skipped when the response carries no news.
        if (newsVO1 != null) {
            parent.filterItems(newsVO1);
        }
    }

    @Override
    public final void handleError(String error) {
        parent.view.setRefreshing(false);
        parent.view.showError(tab.id, this.getClass().getName() + " - " + error);
    }
}
