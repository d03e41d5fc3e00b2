/*
 * Mirrors a news item's JSON in one class that holds two shapes, the detail shape and the
 * editorial search's. Its nested classes hold the headlines, the authors, properties, comment
 * settings, relations and taxonomy. Most fields are nullable. elementType defaults to UNKNOWN,
 * headlines to an empty object, uri to an empty string and isInternalContent to true.
 */
package es.braratra.capi.remote.dto.capi

/**
 * The detail of a news item as the app/assets service answers it (NewsDetailApi, NewsDetailWs),
 * with the fields the detail mapper reads.
 */
class NewsDetailDTO(
    val newsId: String? = null,
    val source: SourceDTO? = null,
    val elementType: NewsTypeDTO = NewsTypeDTO.UNKNOWN,
    val genreName: String? = null,
    val genreSubtype: String? = null,
    val headlines: HeadlinesDTO = HeadlinesDTO(),
    val tagAuthors: List<TagAuthorDTO>? = null,
    val metaExtra: MetaExtraDTO? = null,
    val newsProperties: NewsPropertiesDTO? = null,
    val comments: CommentsDTO? = null,
    val publishedAt: Long? = null,
    val createdAt: Long? = null,
    val contents: List<NewsContentDTO>? = null,
    val externalRelations: List<ExternalRelationDTO>? = null,
    val taxonomy: TaxonomyDTO? = null,
    val redirect: LinkDTO? = null,
    // The editorial search's shape of a news item (app.news.mapper.toCapiContentBO reads it).
    val id: String? = null,
    val mediaType: String? = null,
    val articleType: String? = null,
    val uri: String = "",
    val meta: MetaDTO? = null,
    val isInternalContent: Boolean = true
) {
    class SourceDTO(val id: String? = null)
    /**
     * Both subtitle and subTitle exist, so each spelling of the key fills its own field.
     */
    class HeadlinesDTO(val title: String? = null, val subtitle: String? = null, val kicker: String? = null, val subTitle: String? = null, val titles: TitlesDTO? = null)
    class TitlesDTO(val text: String? = null)
    /**
     * A tag author may hold its profile under author or under editorialAuthor, both typed as
     * AuthorDTO, beside a signature.
     */
    class TagAuthorDTO(val author: AuthorDTO? = null, val signature: String? = null, val editorialAuthor: AuthorDTO? = null)
    class AuthorDTO(val authorId: String? = null, val name: String? = null, val uri: String? = null, val image: LinkDTO? = null, val id: String? = null)
    class MetaDTO(val thumbnail: PhotoInfoDTO? = null, val description: String? = null)
    class MetaExtraDTO(val thumbnail: LinkDTO? = null)
    /**
     * These properties are text values, not booleans.
     */
    class NewsPropertiesDTO(val noAppVersion: String? = null, val allowEmail: String? = null, val brandedContent: String? = null)
    class CommentsDTO(val id: String? = null, val type: String? = null, val display: Boolean? = null, val allow: Boolean? = null)
    class ExternalRelationDTO(val relationType: ExternalRelationType? = null, val result: String? = null, val phase: String? = null)
    /**
     * Places the item in the site structure and lists its tag and topic names; NameDTO's name
     * defaults to an empty string.
     */
    class TaxonomyDTO(val siteStructure: SiteStructureDTO? = null, val tags: List<NameDTO>? = null, val topics: List<NameDTO>? = null)
    class SiteStructureDTO(val bu: String? = null, val site: String? = null, val section: String? = null, val subsection: String? = null)
    class NameDTO(val name: String = "")
    class LinkDTO(val url: String? = null)
}
