/*
 * Presenter for tabs made of several feeds. loadTab sends one FeedInformationUseCase request per
 * FeedInfo in tab.feeds, each with its own TabItemCallback. Nothing is requested when feeds is
 * null or empty, which leaves the refresh state set from isReload.
 */
package app.news2;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import app.analytics.ConversionUtilsKt;
import es.braratra.sdosproject.data.vo.news.TabVO;
import app.frontpage.FeedInformationUseCase;
import app.frontpage.GetFrontPageTimeStamp;
import model.FeedInfo;
import app.navigation6.CoverTabRouter;
import app.playback.models.ContentModel;

public final class MultiTabPresenter extends BaseNewsPresenter {

    public final FeedInformationUseCase loader;

    public MultiTabPresenter(GetFrontPageTimeStamp newsTimeStamp,
                             EventBus eventBus,
                             FeedInformationUseCase loader,
                             ContentModel refresher, CoverTabRouter navigator) {
        super(newsTimeStamp, eventBus, refresher, navigator);
        this.loader = loader;
    }

    @Override
    public final void loadTab(TabVO tab, boolean isReload) {
        view.setRefreshing(isReload);
        if (!ConversionUtilsKt.isNullOrEmpty(tab.feeds)) {
            for (int i = 0; i < tab.feeds.size(); ++i) {
                FeedInfo info = (FeedInfo) tab.feeds.get(i);
                // Only index 0 is marked first; three feeds give the flags true, false and false.
                boolean first = i == 0;
                // The list is recreated for every feed, so one fresh list remains after the loop.
                this.pendingItems = new LinkedList();
                FeedInformationUseCase.FeedRequest request = new FeedInformationUseCase.FeedRequest(info, tab);
                TabItemCallback tabItemCallback = new TabItemCallback(this, this, first, info);
                loader.execute(request, tabItemCallback);
            }
        }
    }
}
