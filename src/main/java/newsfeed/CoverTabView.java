/*
 * Contract for a view that shows news tabs and cover sections. It supplies a TabListView as its
 * fragment, reacts to TabVO selections, and lets callers mark, show and track tabs and hide the
 * loader.
 */
package newsfeed;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listener3.SelectionListener;
import app.ui.spinner.EditionSpinnerAdapter;

import es.braratra.sdosproject.data.vo.news.CoverSectionVO;
import es.braratra.sdosproject.data.vo.news.TabVO;

import mvp.FragmentProvider;

public interface CoverTabView extends FragmentProvider<TabListView>, SelectionListener<TabVO> {
    EditionSpinnerAdapter.SpinnerStyle createSpinnerStyle(ConstraintLayout constraintLayout, String title);

    void trackTab(TabVO tab, String section, String action);

    void setTabSelected(TabVO tab, boolean selected);

    void showTab(TabVO tab);

    void showCoverSection(CoverSectionVO coverSectionVO);

    void hideLoading();
}
