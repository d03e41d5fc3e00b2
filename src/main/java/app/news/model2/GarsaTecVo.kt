/*
 * Maps one RSS content record to a feed item at a given list position, returning Opinion, AsVideo
 * or NormalNew. The opinion check runs first, so an opinion record never becomes a video item.
 * StringFetcher is called only on that opinion path.
 */
package app.news.model2

import app.fetch.StringFetcher
import app.news.model2.FeedItem.ArticleItem.AsVideo
import app.news.model2.FeedItem.ArticleItem.NormalNew
import app.news.model2.FeedItem.Opinion
import app.sports.model.ArticleType
import app.sports.model.Element.ElementVideo
import app.sports.model.ElementType2
import app.sports.model.RssContentBO
import app.sports.model.Video
import app.sports.model.Video.ExternalVideoSource
import app.sports.model.Video.InternalVideoSource

suspend fun RssContentBO.toVo(index: Int, stringFetcher: StringFetcher): FeedItem {
    // A uri match alone is enough: any record with "opinion" anywhere in its uri becomes an
    // Opinion, whatever its genre.
    if (this.uri.contains("opinion") || this.genre == ArticleType.OPINION) {
        val tagAuthor = this.author?.firstOrNull()?.tagAuthor
        // A missing author or author uri is fetched as an empty string, and a null fetch result
        // becomes an empty photo.
        val authorPhoto = stringFetcher.fetch(tagAuthor?.uri ?: "") ?: ""
        return Opinion(
            id = this.id,
            position = index,
            title = this.headLines.title,
            authorName = this.author?.firstOrNull()?.tagAuthor?.name ?: "",
            authorPhoto = authorPhoto,
            uri = uri,
        )
    }

    with(this) {
        val content = this.content
        var video: Video? = null
        var isVideo: Boolean
        // Only the first element of the first content block is inspected. A record typed VIDEO
        // whose first element is not an ElementVideo keeps video null.
        val element = content?.firstOrNull()?.elements?.firstOrNull()
        if(element is ElementVideo) {
            video = element.video
        }
        if(this.type == ElementType2.VIDEO) {
            isVideo = true
        } else {
            isVideo = element is ElementVideo
        }

        if (isVideo) {
            val vi = (video as? InternalVideoSource)?.sdVideoUrl
            val ve= (video as? ExternalVideoSource)?.url

            // Example: type VIDEO with video null leaves vi and ve both null, so the record falls
            // back to NormalNew with its thumbnail.
            if(vi.isNullOrEmpty() && ve.isNullOrEmpty()) {
                // Some items are tagged as video but carry no video URL,
                // so we degrade gracefully.
                return NormalNew(
                    id = this.id,
                    position = index,
                    title = this.headLines.title,
                    kicker = this.headLines.kicker,
                    uri = uri,
                    imageUrl = metas?.thumbnail?.uri ?: ""
                )
            }

            // The id here is the content id, as for the other item types.
            return AsVideo(
                id = this.id,
                position = index,
                title = this.headLines.title,
                uri = uri,
                kicker = this.headLines.kicker ?: "",
                photo = (video as? InternalVideoSource)?.image ?: "" ,
                video = video
            )
        } else {
            // The image is the thumbnail uri, or an empty string when metas or the thumbnail is
            // missing.
            return NormalNew(
                id = this.id, //id
                position = index,
                title = this.headLines.title, //headlines.title
                kicker = this.headLines.kicker, //headlines.kicker
                uri = uri,
                imageUrl = metas?.thumbnail?.uri ?: ""
            )
        }
    }
}
