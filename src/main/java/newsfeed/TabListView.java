/*
 * Contract for a list view of one tab's news. Callers push whole or appended item lists, ask for
 * the current tab, the loaded items and whether a tab or item is loaded or visible, and drive the
 * swipe-refresh indicator, the spinner, and error or message display.
 */
package newsfeed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.newsdetail.model.NewsVO;

import es.braratra.sdosproject.data.dto.frontpage.DataVO;
import es.braratra.sdosproject.data.vo.news.TabVO;
import es.braratra.sdosproject.ui.base.AsCustomSpinner;

import java.util.HashMap;
import java.util.List;

import mvp.ActivityProvider;

public interface TabListView extends ActivityProvider{

    HashMap<Long, NewsVO> getLoadedItems();

    boolean isItemVisible(DataVO dataVO);

    void showItems(TabVO tabVO, List<DataVO> list);

    void showError(@Nullable String title, @NonNull String message);

    SwipeRefreshLayout getRefreshLayout();

    TabVO getCurrentTab();

    void hideRefresh();

    void setItems(List<NewsVO> list);

    void selectTab(TabVO tabVO);

    boolean isTabLoaded(TabVO tabVO);

    void setRefreshing(boolean refreshing);

    void showMessage(String title, String message, String action);

    AsCustomSpinner getSpinner();

    void appendItems(List<NewsVO> list, boolean refresh);

}
