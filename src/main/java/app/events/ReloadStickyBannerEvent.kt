/*
 * Carries the tab whose sticky banner is to be reloaded.
 */
package app.events

import es.braratra.sdosproject.data.vo.news.TabVO

data class ReloadStickyBannerEvent(val tab: TabVO)
