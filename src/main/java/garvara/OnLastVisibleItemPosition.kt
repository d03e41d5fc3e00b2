/*
 * A coroutine block that posts a sticky banner reload when the scrolled position reaches the tab
 * interval.
 */
package garvara

import es.braratra.sdosproject.ui.news.fragment.CoverTabScrollHelper
import app.events.ReloadStickyBannerEvent
import kotlinx.coroutines.CoroutineScope

class OnLastVisibleItemPosition(private val helper: CoverTabScrollHelper, private val position: Int) :
    suspend (CoroutineScope) -> Unit {

    @Suppress("ComplexCondition")
    override suspend fun invoke(p1: CoroutineScope) {
        val tabCounter = helper.stickyBannerConfig.tabInterval()
        // An interval of 0 skips the modulo. With interval 5, position 10 posts and sets
        // lastReloadPosition to 10, so a later 5 or 10 is ignored.
        if (tabCounter != 0
            && position % tabCounter == 0
            && position > helper.lastReloadPosition
        ) {
            helper.lastReloadPosition = position
            helper.eventBus.post(ReloadStickyBannerEvent(helper.tabName))
        }
    }
}
