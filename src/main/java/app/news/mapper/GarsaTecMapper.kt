package app.news.mapper

import app.fetch.StringFetcher
import app.sports.model.Content
import app.sports.model.Element
import app.sports.model.HeadLinesBo
import app.sports.model.Meta
import app.sports.model.RssContentBO
import app.sports.model.TagAuthorBo
import app.sports.model.AuthorEditorialBo
import app.sports.model.ArticleType
import app.sports.model.Thumbnail2
import app.sports.model.ThumbnailPhoto
import es.braratra.capi.remote.dto.capi.CapiTagResponseDTO
import es.braratra.capi.remote.dto.capi.NewsDetailDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import com.cyratra.android.utils.b_2
import domain.ElementType

/**
 * Tranforma el NewsDetailDTO del editorial search en el RssContentBO
 */
suspend fun NewsDetailDTO.toCapiContentBO(stringFetcher: StringFetcher): RssContentBO {
    val id = id ?: ""
    val type = toMediaType(mediaType)
    val articleType = resolveArticleType(articleType ?: "", uri)
    val headLines = with(headlines) {
        val titles = titles?.text ?: ""
        HeadLinesBo(subTitle, title ?: "", kicker, titles)
    }

    val metas = with(meta) {// Se obtiene el thumbnail del primer elemento VIDEO cuando el meta no trae Thumbnail
        // Only the first element of the first content is checked. A video further down is ignored,
        // and a video without an info uri yields an empty thumbnail.
        val thumbnail = if (contents?.getOrNull(0)?.elements?.getOrNull(0) is NewsElementDTO.ElementVideoDTO && meta?.thumbnail == null) {
            (contents?.get(0)?.elements?.get(0) as NewsElementDTO.ElementVideoDTO).video?.info?.uri ?: ""
        } else {
            meta?.thumbnail?.uri ?: ""
        }
        // The same description fills both the thumbnail and the Meta. A null meta gives empty
        // strings for both.
        val currentThumbnail = Thumbnail2(this?.description ?: "", thumbnail)
        Meta(currentThumbnail, this?.description ?: "")
    }
    val content: List<Content>? = contents?.map {
        // A null elements list becomes empty. Unsupported element types are dropped.
        val elements = it.elements?.mapNotNull { element ->
            when (element) {
                is NewsElementDTO.ElementVideoDTO -> element.video?.toVideo()?.run { Element.ElementVideo(this) }
                is NewsElementDTO.ElementPhotoDTO -> {
                    val thumbnail = Thumbnail2(element.photo?.info?.mimeType ?: "", element.photo?.info?.uri ?: "")
                    Element.ElementPhoto(ThumbnailPhoto(thumbnail))
                }
                else -> null
            }
        } ?: emptyList()
        Content(elements)
    }

    // A null tagAuthors stays null. An author without editorialAuthor still produces a
    // TagAuthorBo, holding null.
    val tagAuthors: List<TagAuthorBo>? = tagAuthors?.map { tagAuthorDTO ->
        val editorial = tagAuthorDTO.editorialAuthor?.run {
            AuthorEditorialBo(name = name ?: "", id = this.id ?: "", uri = uri ?: "")
        }
        TagAuthorBo(editorial)
    }

    // Only the first tag author's image is used. The fetcher is called even when no image is
    // present.
    val authorImage = this.tagAuthors?.firstOrNull()?.editorialAuthor?.image?.url ?: ""
    val logoApp = stringFetcher.fetch(authorImage)

    return RssContentBO(id,type,articleType,headLines,metas,content,tagAuthors,logoApp,uri , isInternalContent)
}

/**
 * Transforma el CapiTagResponse del editorial search a una lista de RssContentBO
 */
suspend fun CapiTagResponseDTO.toCapiContentBoList(stringFetcher: StringFetcher): List<RssContentBO> {
    // A null news list gives an empty list. Items are mapped one after another, each waiting on
    // its own fetch.
    return news?.map { it.toCapiContentBO(stringFetcher) } ?: emptyList()
}

/** The element kind the search names in its media type (video, gallery…), in any letter case; UNKNOWN otherwise. */
fun toMediaType(mediaType: String?): ElementType =
    ElementType.values().firstOrNull { it.name.equals(mediaType, ignoreCase = true) } ?: ElementType.UNKNOWN

/** The article type the search names; without one, the first type whose name is a folder of the news' uri. */
fun resolveArticleType(articleType: String, uri: String): ArticleType =
    b_2.o(articleType, null).takeIf { it != ArticleType.UNKNOWN }
        ?: ArticleType.values().firstOrNull { it.label.isNotEmpty() && uri.contains("/${it.label}/") } ?: ArticleType.UNKNOWN
