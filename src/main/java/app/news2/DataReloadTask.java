/*
 * A delayed runnable that refetches live scores for a tab's scoresId and sends them to
 * TabDataCallback, which may post the next run through scheduleDataRefresh. Once the presenter is
 * detached it makes no request.
 */
package app.news2;

import es.braratra.sdosproject.data.vo.news.TabVO;
import app.frontpage.FrontPageScoreUseCase;

public final class DataReloadTask implements Runnable {

    public final LiveNewsPresenter parent;
    public final TabVO tab;

    public DataReloadTask(LiveNewsPresenter parent, TabVO tab) {
        this.parent = parent;
        this.tab = tab;
    }

    @Override
    public final void run() {
        if (parent.attached) {
            // update live data
            FrontPageScoreUseCase.FrontPageScoreRequest request = new FrontPageScoreUseCase.FrontPageScoreRequest();
            request.id = tab.scoresId;
            parent.dataLoader.execute(request, new TabDataCallback(parent, parent, tab));
        }
    }
}
