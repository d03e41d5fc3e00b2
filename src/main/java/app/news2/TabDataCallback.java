/*
 * Receives live score results for LiveNewsPresenter. A non-null item list is shown for the tab and
 * passed to scheduleDataRefresh, so each successful fetch can start the next one. A null list or
 * an error schedules nothing, which ends that chain until the next tab load starts a new one.
 */
package app.news2;

import es.braratra.sdosproject.data.vo.news.TabVO;
import app.frontpage.FrontPageScoreUseCase;
import mvp.BasePresenter;
import app.async.MainThreadCallback;

public final class TabDataCallback extends MainThreadCallback<FrontPageScoreUseCase.FrontPageScoreResult> {
    public final LiveNewsPresenter parent;
    public final TabVO tab;

    public TabDataCallback(LiveNewsPresenter parent, BasePresenter view, TabVO tab) {
        super(view);
        this.parent = parent;
        this.tab = tab;
    }

    @Override
    public final void handleResult(FrontPageScoreUseCase.FrontPageScoreResult response) {
        if(response.items!=null){
            parent.view.showItems(tab, response.items);
            parent.scheduleDataRefresh(tab, response.items);
        }
    }

    @Override
    public final void handleError(String error) {
        // no-op
    }

}
