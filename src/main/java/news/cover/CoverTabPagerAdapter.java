/*
 * Shows one CoverTabFragment page per TabVO, built fresh from the tab at that position and titled
 * with that tab's title. The list is kept as given, not copied, so its size at call time sets the
 * page count.
 */
package news.cover;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import es.braratra.sdosproject.data.vo.news.TabVO;
import es.braratra.sdosproject.ui.news.fragment.CoverTabFragment;

import java.util.List;

public final class CoverTabPagerAdapter extends FragmentStatePagerAdapter {
    public final List<TabVO> tabs;

    public CoverTabPagerAdapter(List<TabVO> list, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.tabs = list;
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return CoverTabFragment.newInstance(tabs.get(position));
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
