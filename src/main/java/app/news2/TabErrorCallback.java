/*
 * Handles both outcomes of a SingleTabPresenter classification load. Success replaces the view's
 * items with the response news and hides the refresh indicator; failure stops refreshing and shows
 * an error with the tab id and this class name.
 */
package app.news2;

import app.frontpage.ClasificationUseCase;
import mvp.BasePresenter;
import app.async.MainThreadCallback;

public final class TabErrorCallback extends MainThreadCallback<ClasificationUseCase.ResponseValue> {
    public final SingleTabPresenter parent;
    public final String tabId;

    public TabErrorCallback(SingleTabPresenter parent, BasePresenter view, String tabId) {
        super(view);
        this.parent = parent;
        this.tabId = tabId;
    }

    @Override
    public final void handleResult(ClasificationUseCase.ResponseValue response) {
        parent.view.setItems(response.news);
        parent.view.hideRefresh();
    }

    @Override
    public final void handleError(String error) {
        parent.view.setRefreshing(false);
        parent.view.showError(tabId, this.getClass().getName() + " - " + error);
    }
}
