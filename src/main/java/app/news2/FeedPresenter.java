/*
 * Presenter for gallery-feed tabs. loadTab sets the refresh state, resets pendingItems and asks
 * the GetGalleries loader for the tab, wrapping a FeedCallback in a continuation; everything else
 * comes from BaseNewsPresenter.
 */
package app.news2;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import app.interop.CallbackContinuation;
import app.interop.ContinuationFactory;
import es.braratra.sdosproject.data.vo.news.TabVO;
import app.frontpage.GetFrontPageTimeStamp;
import app.frontpage.GetGalleries;
import app.navigation6.CoverTabRouter;
import app.playback.models.ContentModel;

public final class FeedPresenter extends BaseNewsPresenter {
    public final GetGalleries feedLoader;

    public FeedPresenter(GetFrontPageTimeStamp newsTimeStamp,
                         EventBus eventBus,
                         GetGalleries feedLoader,
                         ContentModel refresher, CoverTabRouter navigator) {
        super(newsTimeStamp, eventBus, refresher, navigator);
        this.feedLoader = feedLoader;
    }

    @Override
    public final void loadTab(TabVO tab, boolean isReload) {
        view.setRefreshing(isReload);

        // Reset before the request so that FeedCallback's filterItems call fills a list for this
        // load only, not one shared with earlier loads.
        this.pendingItems = new LinkedList();
        CallbackContinuation response = ContinuationFactory.fromCallback(new FeedCallback(this, this, tab));
        feedLoader.execute(tab, response);
    }
}
