/*
 * Turns an RssContentBO into a FeedItem. The OPINION genre becomes Opinion, with the author photo
 * fetched through StringFetcher, and every other genre becomes New.
 */
package feed

import app.fetch.StringFetcher
import app.sports.model.ArticleType
import app.sports.model.RssContentBO

internal suspend fun RssContentBO.toVo(position: Int, fetchStringItem: StringFetcher):FeedItem = if(this.genre== ArticleType.OPINION) {
    // A missing author or uri gives an empty string, and fetch is still called with it. A null
    // fetch result becomes an empty photo.
    val uri2 = this.author?.firstOrNull()?.tagAuthor?.uri ?: ""
    val url = fetchStringItem.fetch(uri2)
    val name = this.author?.firstOrNull()?.tagAuthor?.name ?: ""
    FeedItem.Opinion(this.id, this.headLines.title, name, url ?: "", this.uri, position) }
    else {
        val thumbnail = this.metas?.thumbnail?.uri ?: ""
        FeedItem.New(this.id, this.headLines.title, this.headLines.kicker, thumbnail, this.uri, position)
    }
