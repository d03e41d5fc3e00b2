/*
 * Mirrors a cover's JSON as a tree: areas hold groups, groups hold contents, and each content
 * carries its links, authors, headlines, media elements and comment settings. Nested fields are
 * nullable or have defaults, and the top-level timestamp and name default to zero and an empty
 * string.
 */
package es.braratra.capi.remote.dto.capi

import app.model4.LiveMatchType

/**
 * A page cover as the cover service answers it (CapiContentApi.fetchMainCover, CoverWS.getPageCover):
 * areas of groups of contents, with the fields the cover mapper reads.
 */
class MainCoverDTO(
    val areas: List<AreaDTO>? = null,
    val timestamp: Long = 0L,
    val name: String = ""
) {
    class AreaDTO(val header: HeaderDTO? = null, val groups: List<GroupDTO>? = null)
    class HeaderDTO(val title: String? = null)
    class GroupDTO(val contents: List<ContentDTO>? = null)
    /**
     * One cover item: type defaults to an empty string and is never null, while every other field
     * may be null.
     */
    class ContentDTO(
        val type: String = "",
        val subtype: String? = null,
        val premium: Boolean? = null,
        val readerMode: Boolean? = null,
        val uri: LinkDTO? = null,
        val resourceUrl: LinkDTO? = null,
        val authors: List<AuthorDTO>? = null,
        val additionalProperties: PropertiesDTO? = null,
        val externalRelations: List<ExternalRelationDTO?>? = null,
        val headlines: HeadlinesDTO? = null,
        val elements: List<ElementDTO>? = null,
        val comments: CommentsDTO? = null,
        val resourcePhotos: List<ResourcePhotoDTO>? = null
    )
    class LinkDTO(val url: String? = null)
    /**
     * The editorial profile defaults to an empty object, so it is never null, though each of its
     * own fields may be.
     */
    class AuthorDTO(val name: String? = null, val editorialAuthor: EditorialAuthorDTO = EditorialAuthorDTO())
    class EditorialAuthorDTO(val id: String? = null, val name: String? = null, val url: String? = null, val image: LinkDTO? = null)
    class PropertiesDTO(
        val type: String? = null,
        val highlighted: String? = null,
        val publicationDate: String? = null,
        val section: String? = null,
        val subsection: String? = null
    )
    class ExternalRelationDTO(val name: String? = null, val id: String? = null, val matchType: LiveMatchType? = null)
    class HeadlinesDTO(val title: String? = null, val subtitle: String? = null, val kicker: String? = null, val titles: TitlesDTO? = null)
    class TitlesDTO(val main: String? = null)
    /**
     * An element may carry a photo, a video or an audio; nothing here limits it to one.
     */
    class ElementDTO(val id: String? = null, val photo: PhotoDTO? = null, val video: VideoDTO? = null, val audio: AudioDTO? = null)
    class CommentsDTO(
        val commentsAllowed: Boolean? = null,
        val commentsEnabled: Boolean? = null,
        val commentsId: String? = null,
        val formatId: String? = null,
        val prohibitedWords: Boolean? = null
    )
}
