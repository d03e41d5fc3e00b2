/*
 * Delivers one feed's result for MultiTabPresenter. Items are appended with firstTab as the second
 * argument, which is true only for the tab's first feed, and the refresh indicator is hidden after
 * each feed that answers. An error is reported under the feed's own id, not the tab id.
 */
package app.news2;

import app.frontpage.FeedInformationUseCase;
import model.FeedInfo;
import mvp.BasePresenter;
import app.async.MainThreadCallback;

public final class TabItemCallback extends MainThreadCallback<FeedInformationUseCase.FeedResult> {
    public final MultiTabPresenter parent;
    public final FeedInfo itemInfo;
    public final boolean firstTab;

    public TabItemCallback(MultiTabPresenter parent, BasePresenter view, boolean firstTab, FeedInfo itemInfo) {
        super(view);
        this.parent = parent;
        this.firstTab = firstTab;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void handleResult(FeedInformationUseCase.FeedResult response) {
        parent.view.appendItems(response.items, firstTab);
        parent.view.hideRefresh();
    }

    @Override
    public final void handleError(String error) {
        parent.view.setRefreshing(false);
        parent.view.showError(itemInfo.id, this.getClass().getName() + " - " + error);
    }

}
