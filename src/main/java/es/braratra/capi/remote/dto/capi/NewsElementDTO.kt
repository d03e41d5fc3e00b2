/*
 * Gives the shapes a news content block is read into. A sealed base has one subclass per element
 * kind, and nested helper shapes hang off those subclasses. Top-level photo, video and match-info
 * shapes are also shared with other DTOs. Every constructor parameter has a default, so each class
 * also gets a no-argument constructor. An absent key therefore leaves null or the stated default.
 */
package es.braratra.capi.remote.dto.capi

import app.model4.EntityType

/**
 * One element of a news content block. The served "elementType" picks the subtype
 * (app.network4.NewsApiProvider registers them); an unknown one reads as UnknownElementDTO.
 */
sealed class NewsElementDTO {
    /**
     * Only ElementParagraphDTO is a data class among the element subtypes, so only it has
     * structural equals, hashCode and copy; the other subtypes compare by identity.
     */
    data class ElementParagraphDTO(val tag: String? = null, val html: String? = null, val style: String? = null, val id: String? = null) : NewsElementDTO()
    class ElementPhotoDTO(val photo: PhotoDTO? = null) : NewsElementDTO()
    class ElementVideoDTO(val video: VideoDTO? = null) : NewsElementDTO()
    class ElementAudioDTO(val audio: AudioDTO? = null) : NewsElementDTO()
    /**
     * Has exactly the same shape as ElementAudioDTO, so only the chosen subtype tells a summary
     * audio from a plain one.
     */
    class ElementSummaryAudioDTO(val audio: AudioDTO? = null) : NewsElementDTO()
    /**
     * Each gallery item wraps a PhotoDTO, so an image address sits three levels down, as
     * photos[i].photo.info.uri.
     */
    class ElementGalleryDTO(val photos: List<ElementPhotoDTO>? = null, val highlighted: Boolean? = null) : NewsElementDTO()
    class PhotoExtensionDTO(val photo: PhotoDTO? = null, val title: String? = null, val htmlContent: String? = null) : NewsElementDTO()
    /**
     * Despite its name, photos is typed as the sealed base rather than as photos, so a consumer
     * has to check each item's subtype before reading it.
     */
    class PhotoTextExtensionDTO(val photos: List<NewsElementDTO>? = null, val additionalProperties: PropertiesDTO? = null) : NewsElementDTO()
    /**
     * content is typed non-null with an empty default, so it can be read without a null check, but
     * its items and order may still be null.
     */
    class ListExtensionDTO(val title: String? = null, val content: ListContentDTO = ListContentDTO()) : NewsElementDTO()
    /**
     * Has the same single field as ElementVideoDTO; again only the subtype separates the two.
     */
    class VideoExtension(val video: VideoDTO? = null) : NewsElementDTO()
    class InsetExtensionDTO(val title: String? = null, val subtitle: String? = null, val content: String? = null, val source: String? = null, val media: PhotoDTO? = null) : NewsElementDTO()
    /**
     * tables may be null, while each TableDTO's rows default to an empty list, so a null check is
     * needed on the outer list only.
     */
    class TableExtension(val tables: List<TableDTO>? = null, val additionalProperties: PropertiesDTO? = null) : NewsElementDTO()
    /**
     * Carries type as an EntityType from the app model, while the other fields stay plain strings
     * and a Long.
     */
    class TabExtensionDTO(
        val type: EntityType? = null,
        val text: String? = null,
        val createDate: Long? = null,
        val uri: String? = null,
        val name: String? = null,
        val code: String? = null,
        val nameCompetition: String? = null,
        val dorsal: String? = null
    ) : NewsElementDTO()
    class SocialSummaryDTO(val text: String? = null, val kind: String? = null) : NewsElementDTO()
    class HtmlExtension(val html: String? = null, val style: String? = null, val photos: List<HtmlPhotoDTO>? = null) : NewsElementDTO()
    class MatchExtensionDTO(val text: String? = null, val info: AditionalInfoDTO? = null, val localTeam: TeamDTO? = null, val visitingTeam: TeamDTO? = null) : NewsElementDTO()
    class BradatoExtension(val ids: List<String>? = null, val entries: List<String>? = null) : NewsElementDTO()
    /**
     * Differs from BradatoExtension only by the extra type and source strings; ids and entries are
     * two separate lists with nothing here tying them together.
     */
    class LiveExtension(val type: String? = null, val source: String? = null, val ids: List<String>? = null, val entries: List<String>? = null) : NewsElementDTO()
    class PromoExtensionDTO(val text: String? = null, val link: PromoLinkDTO? = null) : NewsElementDTO()

    /** An element type this version does not read: the mappers skip it. */
    class UnknownElementDTO : NewsElementDTO() {
        companion object {
            /**
             * A single shared instance with no state; because this is not a data class, a == check
             * matches only this instance, while an is check matches any UnknownElementDTO.
             */
            val UNKNOWN = UnknownElementDTO()
        }
    }

    /**
     * This PropertiesDTO (name, title) is distinct from ResourcePhotoDTO.PropertiesDTO (channel),
     * so an import must pick the right nested class.
     */
    class PropertiesDTO(val name: String? = null, val title: String? = null)
    class ListContentDTO(val order: ListTypeDTO? = null, val items: List<ListItemDTO>? = null, val additionalProperties: PropertiesDTO? = null)
    class ListItemDTO(val text: String? = null)
    /**
     * rows defaults to an empty list and is typed non-null, so a table with no rows reads as empty
     * rather than null.
     */
    class TableDTO(val name: String? = null, val rows: List<SummaryTableRowDTO> = emptyList())
    class HtmlPhotoDTO(val image: HtmlImageDTO? = null, val caption: String? = null)
    /**
     * width and height are Doubles here and in PhotoInfoDTO, whereas the stream sizes in
     * VideoDTO.StreamDTO are Ints.
     */
    class HtmlImageDTO(val url: String? = null, val width: Double? = null, val height: Double? = null)
    class PromoLinkDTO(val href: String? = null, val title: String? = null, val target: String? = null, val noFollow: Boolean? = null)
}

/** A row of a table extension. */
data class SummaryTableRowDTO(val cells: List<SummaryTableCellDTO> = emptyList())

/** A cell of a table row. */
data class SummaryTableCellDTO(val text: String? = null)

/** A served photo: its image and its credits. */
class PhotoDTO(
    val info: PhotoInfoDTO? = null,
    val caption: String? = null,
    val author: String? = null,
    val title: String? = null,
    val agency: String? = null,
    val url: String? = null
)

/** A served image: its address, type and size. */
class PhotoInfoDTO(val uri: String? = null, val mimeType: String? = null, val width: Double? = null, val height: Double? = null, val size: String? = null)

/** A served video: an external page, or the app's own streams. */
class VideoDTO(
    val title: String? = null,
    val mediaId: String? = null,
    val externalUrl: String? = null,
    val imageUrl: String? = null,
    val sdVideoUrl: String? = null,
    val hdVideoUrl: String? = null,
    val photo: PhotoDTO? = null,
    val info: PhotoInfoDTO? = null,
    val streams: List<StreamDTO>? = null,
    val additionalProperties: VideoPropertiesDTO? = null,
    // The carousel feed's fields (NewsCoverDataSourceImpl.fetchCategory reads them).
    val url: String? = null,
    val id: String? = null,
    val author: String? = null,
    val uriNew: String? = null,
    val caption: String? = null
) {
    /**
     * Dimensions, bitrate and duration are nullable Ints, so each one must be checked before any
     * arithmetic.
     */
    class StreamDTO(val url: String? = null, val width: Int? = null, val height: Int? = null, val bitrate: Int? = null, val duration: Int? = null)
    class VideoPropertiesDTO(val orientation: String? = null)
}

/** The additional information of a match extension: a manual text, or titles, texts and scores. */
class AditionalInfoDTO(
    val content: String? = null,
    val chronicle: String? = null,
    val liveUrl: String? = null,
    val title1: String? = null,
    val title2: String? = null,
    val title3: String? = null,
    val text1: String? = null,
    val text2: String? = null,
    val selection: String? = null,
    val scoreLeft: String? = null,
    val scoreRight: String? = null
)
