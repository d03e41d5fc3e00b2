/*
 * A runnable posted by scheduleRefresh that reloads the tab through loadTab with isReload false,
 * only while the presenter is still attached, so a post that fires after detach does nothing.
 */
package app.news2;

import es.braratra.sdosproject.data.vo.news.TabVO;

public final class TabReloadTask implements Runnable {

    public final BaseNewsPresenter presenter;
    public final TabVO tab;

    public TabReloadTask(BaseNewsPresenter presenter, TabVO tab) {
        this.presenter = presenter;
        this.tab = tab;
    }

    @Override
    public final void run() {
        if (presenter.attached) {
            presenter.loadTab(tab, false);
        }
    }
}
