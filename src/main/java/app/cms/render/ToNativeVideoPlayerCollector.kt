/*
 * Flow collector that opens an article through the cover navigator for each ArticleParams emitted.
 * It merges the params with the title, summary, duration and thumbnail it was built with.
 */
package app.cms.render

import app.detail.analytics.TagsExternals
import kotlinx.coroutines.flow.FlowCollector
import video.ArticleParams

class ToNativeVideoPlayerCollector(
    private val viewModel: NewsCoverViewModel2,
    private val title: String,
    private val summary: String,
    private val duration: Int,
    private val thumb: String
) : FlowCollector<ArticleParams> {
    override suspend fun emit(value: ArticleParams) {
        // Author tags come from the first digest whose uri equals thumb; with no match, both
        // strings below are empty.
        val tagAuthor = viewModel.digests.firstOrNull { d -> d.uri == thumb }?.author
        // Ids and names are joined in the same order, so two authors give "id1,id2" and
        // "name1,name2", with an empty entry for a null tagAuthor.
        val authorNameString = tagAuthor?.joinToString(separator = ",", transform = TagNameMapper) ?: ""
        val authorValueString = tagAuthor?.joinToString(separator = ",", transform = TagValueMapper) ?: ""

        viewModel.coverOutNavigator.openArticle(
            bridge = "",
            targetId = viewModel.coverId,
            title = title,
            summary = summary,
            duration = duration,
            section = value.section,
            authorNameString = authorNameString,
            authorValueString = authorValueString,
            thumb = thumb,
            headline = value.headline,
            url = value.url,
            isFree = value.isFree,
            publishDate = value.publishDate,
            externalId = value.externalId,
            tagsExternals = value.tagsExternals?.map {
                // Each map entry's key and value become one TagsExternals; a null map passes null.
                TagsExternals(it.key, it.value)
            }
        )
    }
}
