/*
 * Callbacks raised when a cover section, a tab or an opened cover section is chosen.
 */
package app.navigation6

import es.braratra.sdosproject.data.vo.news.CoverSectionVO
import es.braratra.sdosproject.data.vo.news.TabVO

interface CoverTabListener {
    fun onSectionSelected(idx: Int, coverSection: CoverSectionVO?, contextUrl: String)

    fun onTabSelected(tabVO: TabVO)

    fun onCoverSectionOpened(coverSection: CoverSectionVO?)
}
