/*
 * Maps a news detail DTO into a NewsDetailBO. First it builds a LiveBo, all flags off. A scan of
 * every extension of every content element turns on the live button. The first external relation
 * then fills in the scoreboard fields. That LiveBo, the comment flags and the no-app-version flag
 * are then copied into the BO, along with the remaining fields. The body is mapped twice through
 * the same suspend call, blocking until each finishes.
 */
package app.news.mapper

import android.annotation.SuppressLint
import capi.ElementTypeDTO
import capi.RelationType
import app.sports.model.AuthorEditorialBo
import domain.ElementType
import app.sports.model.LiveBo
import app.sports.model.NewsDetailBO
import es.braratra.capi.remote.dto.capi.NewsDetailDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import java.util.Date
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.f0_2
import kotlinx.coroutines.runBlocking

@SuppressLint("LogNotTimber")
fun NewsDetailDTO.toNewsDetail(): NewsDetailBO {
    // When the properties or the value are missing, this defaults to "true". The BO then gets
    // noAppVersion true and isInternalContent false.
    val hasNoAppVersion = newsProperties?.noAppVersion ?: "true"

    val isLive = LiveBo(
        hasLiveButton = false,
        inAppLive = false,
        hasScoreboard = false,
        liveId = "",
        subtype = 0,
        sport = "",
        matchId = ""
    )

    // Every match overwrites liveId, so the last qualifying extension in content order sets it.
    contents?.let {
        it.forEach { element ->
            element.elements?.let { extions ->
                extions.forEach { extension ->
                    (extension as? NewsElementDTO.BradatoExtension)?.let {
                        isLive.hasLiveButton = true
                        isLive.liveId = it.ids?.firstOrNull().orEmpty()
                    }

                    (extension as? NewsElementDTO.LiveExtension)?.let {
                        // Live extensions count only for type "les", in any letter case; Bradato
                        // extensions always count.
                        if (it.type?.lowercase() == "les") {
                            isLive.hasLiveButton = true
                            isLive.liveId = it.ids?.firstOrNull().orEmpty()
                        }
                    }
                }
            }
        }
    }

    // Any non-null relation list sets hasScoreboard, even an empty one; only the first relation
    // feeds the other fields.
    externalRelations?.let { scoreboards ->
        isLive.hasScoreboard = true
        val scoreboard = scoreboards.firstOrNull()

        scoreboard?.result?.let { message ->
            val phase = scoreboard.phase
            if (message.isNotEmpty()) {
                // For a result of "soccer~xx42", sport becomes "soccer" and matchId becomes "42",
                // because the second part drops its first two chars. The phase "previa" gives
                // subtype 1, "retransmision" 2, "cronica" 3, and anything else 0.
                val values = message.split("~")

                isLive.sport = values[0]
                isLive.subtype = when (phase) {
                    "previa" -> 1
                    "retransmision" -> 2
                    "cronica" -> 3
                    else -> 0
                }
                isLive.matchId = (values.getOrNull(1) as String).drop(2)
            }
        }

    }

    // Runs after the scan, so inAppLive is just a copy of whether a live extension was found.
    isLive.inAppLive = isLive.hasLiveButton

    // Case-sensitive match, so "Bradato" gives false; a null type also gives false.
    val isCommentBradato = comments?.type.equals("bradato", ignoreCase = false)
    val newsDetailDto = NewsDetailBO().apply {
        // A fresh random value on each call, so mapping the same DTO twice gives two different
        // uuids.
        uuid = UUID.randomUUID().toString()
        id = newsId ?: ""
        externalId = source?.id
        authorImage = tagAuthors?.firstOrNull()?.author?.image?.url.orEmpty()
        urlVideoHeader = metaExtra?.thumbnail?.url
        type = com.cyratra.android.utils.b_2.o(genreName.orEmpty(), this@toNewsDetail.genreSubtype)
        // Tag authors with no author object are dropped from the list.
        authors = tagAuthors?.map {
            it.author?.let { inner ->
                AuthorEditorialBo(
                    name = inner.name.orEmpty(),
                    id = inner.authorId.orEmpty(),
                    uri = inner.uri.orEmpty()
                )
            }
        }?.filterNotNull()
        signature = tagAuthors?.firstOrNull()?.signature.orEmpty()
        properties = newsProperties?.let {
            it.noAppVersion?.toBoolean()
            it.allowEmail?.toBoolean()
            it.brandedContent?.toBoolean()
            f0_2()
        }
        commentId = comments?.id.orEmpty()
        commentDisplay = comments?.display ?: false
        commentType = comments?.type.orEmpty()
        commentAllow = comments?.allow ?: false
        this.isCommentBradato = isCommentBradato
        title = headlines.title
        subtitle = headlines.subtitle.orEmpty()
        kicker = headlines.kicker
        genre = elementType.toElementType()
        photo = null
        video = null
        // Publication timestamps come in seconds
        publishDate = Date(1000 * (publishedAt ?: createdAt ?: 0L))
        // runBlocking blocks the calling thread. The same contents are mapped once with true for
        // the highlight and once with false for the elements.
        highlight = contents?.let { runBlocking(EmptyCoroutineContext) { it.bodyHighlightBoLambda(true) } } ?: emptyList()
        elements = contents?.let { runBlocking(EmptyCoroutineContext) { it.bodyHighlightBoLambda(false) } } ?: emptyList()
        // String.toBoolean is true only for "true" in any letter case, so any other value such as
        // "yes" gives false here and for noAppVersion.
        isInternalContent = !hasNoAppVersion.toBoolean()
        results = externalRelations?.firstOrNull()?.result
        noAppVersion = hasNoAppVersion.toBoolean()
        section = taxonomy?.siteStructure?.section.orEmpty()
        subsection = taxonomy?.siteStructure?.subsection.orEmpty()
        tagsList = taxonomy?.tags?.map { it.name } ?: emptyList()
        bu = taxonomy?.siteStructure?.bu.orEmpty()
        site = taxonomy?.siteStructure?.site.orEmpty()
        portal = taxonomy?.siteStructure?.site.orEmpty()
        // Branded when the first topic name contains "branded_content_" or the brandedContent
        // property parses to true; either side that is missing counts as false.
        val brandedContentTag =
            taxonomy?.topics?.firstOrNull()?.name?.contains("branded_content_")
                ?: false || newsProperties?.brandedContent?.toBoolean() ?: false
        brandedNew = brandedContentTag
        redirectUri = redirect?.url
        live = isLive
        liveButton = isLive.hasLiveButton
        hasManualScoreboard = externalRelations?.firstOrNull()?.relationType == RelationType.MATCH_NEW_MANUAL
    }

    return newsDetailDto
}

/**
 * The when is exhaustive over the enum, so a new DTO constant will not compile until it gets a
 * mapping here.
 */
fun ElementTypeDTO.toElementType(): ElementType = when (this) {
    ElementTypeDTO.ASSET -> ElementType.ASSET
    ElementTypeDTO.RELATED -> ElementType.RELATED
    ElementTypeDTO.STORY -> ElementType.STORY
    ElementTypeDTO.GALLERY -> ElementType.GALLERY
    ElementTypeDTO.VIDEO -> ElementType.VIDEO
    ElementTypeDTO.IMAGE -> ElementType.IMAGE
    ElementTypeDTO.AUDIO -> ElementType.AUDIO
    ElementTypeDTO.INFOGRAPHIC -> ElementType.INFOGRAPHIC
    ElementTypeDTO.UNKNOWN -> ElementType.UNKNOWN
}
