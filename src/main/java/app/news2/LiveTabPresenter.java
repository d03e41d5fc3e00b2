/*
 * A presenter for live tabs that fetches nothing: loading a tab just shows a message built from
 * the tab's name, type and template, and construction passes its collaborators to the base
 * presenter.
 */
package app.news2;

import es.braratra.sdosproject.data.vo.news.TabVO;

import org.greenrobot.eventbus.EventBus;
import app.frontpage.GetFrontPageTimeStamp;
import app.navigation6.CoverTabRouter;
import app.playback.models.ContentModel;

public final class LiveTabPresenter extends BaseNewsPresenter {

    public LiveTabPresenter(final GetFrontPageTimeStamp gft,
                     final EventBus eventBus,
                     final ContentModel contentModel, final CoverTabRouter navigator2) {
        super(gft, eventBus, contentModel, navigator2);
    }

    @Override
    public final void loadTab(final TabVO tab, final boolean refresh) {
        tabView.showMessage(tab.name, tab.type, tab.template);
    }
}
