/*
 * Declares how a news tab opens URLs, tabs, cover sections, tags and items, and how a Context
 * becomes a MonolithOutNavigatorImpl, with or without a StringQueryUseCase.
 */
package app.navigation6

import android.content.Context
import es.braratra.sdosproject.data.vo.news.CoverSectionVO
import es.braratra.sdosproject.data.vo.news.TabVO
import app.usecase.StringQueryUseCase

interface NewsTabNavigation {

    fun openUrl(url: String)

    fun openTab(tab: TabVO)

    fun openCoverSection(id: Int, coverSectionVO: CoverSectionVO, title: String)

    fun openTag(playlistId: String)

    fun openItem(articleId: String, url: String)

    interface Factory {
        fun createWithArgs(context: Context, input: StringQueryUseCase): MonolithOutNavigatorImpl
        fun create(context: Context): MonolithOutNavigatorImpl
    }
}
