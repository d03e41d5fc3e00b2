package app.mynews.ui

import com.google.android.material.tabs.TabLayout
import es.braratra.myzone.ui.home.mynews.ui.MyZoneMyNewsFragment

/**
 * Tab listener for the my news TabLayout.
 */
internal class MyNewsTabListener(
    private val fragment: MyZoneMyNewsFragment
) : TabLayout.d {
    override fun y() {}

    override fun l(tab: TabLayout.g_2?) {
        // A null tab falls back to position 0.
        fragment.selectedTabPosition = tab?.d ?: 0
        // Styling and the change notice run only when e is non-null, though the position is
        // already stored.
        tab?.e?.let {
            MyZoneMyNewsFragment.setTabSelectedStyle(it)
            fragment.onTabSelectionChanged()
        }
    }

    override fun u(tab: TabLayout.g_2) {
        tab.e?.let { MyZoneMyNewsFragment.setTabUnselectedStyle(it) }
    }
}
