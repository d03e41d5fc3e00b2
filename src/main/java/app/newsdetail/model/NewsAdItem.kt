package app.newsdetail.model

import app.share.KeyValueStore
import es.braratra.sdosproject.data.vo.news.TabVO

/** An ad row that NewsMapper places among a tab's news, with the tab and the settings its ad reads. */
class NewsAdItem(val tab: TabVO, val settings: KeyValueStore)
