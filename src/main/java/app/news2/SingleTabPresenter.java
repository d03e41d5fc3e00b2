/*
 * Presenter for single-list tabs. loadTab hides the view's header, sets the refresh state and
 * requests ClasificationUseCase data for the tab and its id, and TabErrorCallback then sets the
 * items or shows an error. Unlike the other presenters, it neither resets pendingItems nor filters
 * items.
 */
package app.news2;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import es.braratra.sdosproject.data.vo.news.TabVO;
import app.frontpage.ClasificationUseCase;
import app.frontpage.GetFrontPageTimeStamp;
import app.navigation6.CoverTabRouter;
import app.playback.models.ContentModel;

public final class SingleTabPresenter extends BaseNewsPresenter {

    public final ClasificationUseCase newsLoader2;

    public SingleTabPresenter(GetFrontPageTimeStamp newsTimeStamp, EventBus eventBus,
                              ClasificationUseCase newsLoader2,
                              ContentModel refresher, CoverTabRouter navigator) {
        super(newsTimeStamp, eventBus, refresher, navigator);
        this.newsLoader2 = newsLoader2;
    }

    @Override
    public final void loadTab(TabVO tab, boolean isReload) {
        // The header is hidden on every load, before the request goes out.
        view.getHeaderView().setVisibility(View.GONE);
        view.setRefreshing(isReload);

        final String tabId = tab.id;
        newsLoader2.execute(new ClasificationUseCase.RequestValues(tab, tabId),
            new TabErrorCallback(this, this, tabId));

    }
}
