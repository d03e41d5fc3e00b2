/*
 * Translates cover tab callbacks into NewsTabNavigation calls. Calendar tabs open as a single item
 * by url, other tabs open whole, and opened sections are treated as a selection at index 0.
 */
package app.navigation6

import es.braratra.sdosproject.data.vo.news.CoverSectionVO
import es.braratra.sdosproject.data.vo.news.TabVO

class CoverTabRouter(val monolithOutNavigator: NewsTabNavigation) : CoverTabListener {
    override fun onSectionSelected(idx: Int, coverSection: CoverSectionVO?, contextUrl: String) {
        // coverSection is required here; passing null throws a NullPointerException.
        monolithOutNavigator.openCoverSection(idx, coverSection!!, contextUrl)
    }

    override fun onTabSelected(tabVO: TabVO) {
        // The match is exact and case-sensitive, so only a dataType of "calendario" opens by url
        // and title.
        if (tabVO.dataType == "calendario") {
            monolithOutNavigator.openItem(tabVO.url, tabVO.title)
        } else {
            monolithOutNavigator.openTab(tabVO)
        }
    }

    override fun onCoverSectionOpened(coverSection: CoverSectionVO?) {
        // An opened section is routed as a selection at index 0 with an empty context url.
        onSectionSelected(0, coverSection, "")
    }
}
