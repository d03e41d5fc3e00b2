package app.events

import es.braratra.sdosproject.data.vo.news.TabVO
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO

/**
 * Asks the presenter of the tab the row sits in to open the match's live program with its config.
 */
data class ProgramOpenEvent(val tab: TabVO, val config: OnliveConfigVO)
