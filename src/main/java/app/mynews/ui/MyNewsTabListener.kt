/*
 * Tab listener that records the selected position and switches the custom tab views between their
 * selected and unselected styles.
 */
package app.mynews.ui

import com.google.android.material.tabs.TabLayout
import es.braratra.myzone.ui.home.mynews.ui.MyZoneMyNewsFragment

/**
 * Tab listener for the my news TabLayout.
 */
internal class MyNewsTabListener(
    private val fragment: MyZoneMyNewsFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab records position 0.
        fragment.selectedTabPosition = tab?.position ?: 0
        // Only tabs with a custom view get styled and notify the fragment; the position is stored
        // before the notification, so the fragment reads the new value.
        tab?.customView?.let {
            MyZoneMyNewsFragment.setTabSelectedStyle(it)
            fragment.onTabSelectionChanged()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.let { MyZoneMyNewsFragment.setTabUnselectedStyle(it) }
    }
}
