/*
 * Presenter for section news tabs. loadTab sets the refresh state, resets pendingItems and calls
 * GetNews.execute2 for the tab, wrapping a SectionCallback in a continuation so the result is
 * delivered through MainThreadCallback; other behaviour comes from BaseNewsPresenter.
 */
package app.news2;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import app.interop.CallbackContinuation;
import app.interop.ContinuationFactory;
import es.braratra.sdosproject.data.vo.news.TabVO;
import app.frontpage.GetFrontPageTimeStamp;
import app.frontpage.GetNews;
import app.navigation6.CoverTabRouter;
import app.playback.models.ContentModel;

public final class SectionPresenter extends BaseNewsPresenter {
    public final GetNews sectionLoader;

    public SectionPresenter(GetFrontPageTimeStamp newsTimeStamp,
                            EventBus eventBus,
                            GetNews sectionLoader,
                            ContentModel refresher, CoverTabRouter navigator) {
        super(newsTimeStamp, eventBus, refresher, navigator);
        this.sectionLoader = sectionLoader;
    }

    @Override
    public final void loadTab(TabVO tab, boolean isReload) {
        view.setRefreshing(isReload);

        // Reset before the request so that SectionCallback's filterItems call collects only this
        // load's links.
        this.pendingItems = new LinkedList();
        CallbackContinuation response = ContinuationFactory.fromCallback(new SectionCallback(this, this, tab));
        this.sectionLoader.execute2(tab, response);
    }
}
