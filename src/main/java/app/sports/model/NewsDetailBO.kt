/*
 * Holds the full detail of one news item as a mutable data class; every constructor property has a
 * default, so an instance can be built empty and filled field by field. Equality and hashing are
 * written out by hand over all 38 constructor properties in declaration order, while the body
 * properties category and externalLink stay out of both. Optional content is nullable, and the
 * lists default to empty rather than null.
 */
package app.sports.model

import java.util.Date

/**
 * Every property is a var, and equals and hashCode read them, so changing one while the object
 * sits in a HashSet or as a HashMap key leaves it filed under its old hash.
 */
data class NewsDetailBO (
    var uuid: String = "",
    var id: String = "",
    var externalId: String? = null,
    var authorImage: String? = null,
    var urlVideoHeader: String? = null,
    var type: ArticleType? = null,
    var authors: List<AuthorEditorialBO>? = null,
    var signature: String? = null,
    var properties: kotlin.jvm.internal.f0_2?=null,
    var uri: String = "",
    var commentId: String? = null,
    var commentDisplay : Boolean=false,
    var commentType : String="",
    var commentAllow : Boolean=false,
    var isCommentBradato : Boolean=false,
    var title: String? = null,
    var subtitle: String? = null,
    var kicker: String? = null,
    var genre: ElementType2? = null,
    var photo: PhotoBO? = null,
    var video: Video? = null,
    var publishDate: Date = Date(),
    var highlight: List<NewsElement> = emptyList(),
    var elements: List<NewsElement> = emptyList(),
    var isInternalContent: Boolean = false,
    var results: String? = null,
    var noAppVersion: Boolean = false,
    var section: String = "",
    var subsection: String = "",
    var tagsList: List<String> = emptyList(),
    var bu: String = "",
    var site: String = "",
    var portal: String = "",
    var brandedNew: Boolean = false,
    var redirectUri: String? = null,
    var live: LiveBo? = null,
    var liveButton: Boolean = false,
    var hasManualScoreboard: Boolean = false
){
    /**
     * Declared outside the constructor, so copy(), componentN() and the generated toString leave
     * it out; a copy starts with an empty category.
     */
    var category: String = ""
    /**
     * Also outside equality: two details that differ only in externalLink compare equal and hash
     * alike, and copy() resets it to null.
     */
    var externalLink: String? = null
    /**
     * Returns false at the first mismatch; lists compare element by element, and two nullable
     * fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsDetailBO) return false

        if (uuid != other.uuid) return false
        if (id != other.id) return false
        if (externalId != other.externalId) return false
        if (authorImage != other.authorImage) return false
        if (urlVideoHeader != other.urlVideoHeader) return false
        if (type != other.type) return false
        if (authors != other.authors) return false
        if (signature != other.signature) return false
        if (properties != other.properties) return false
        if (uri != other.uri) return false
        if (commentId != other.commentId) return false
        if (commentDisplay != other.commentDisplay) return false
        if (commentType != other.commentType) return false
        if (commentAllow != other.commentAllow) return false
        if (isCommentBradato != other.isCommentBradato) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (kicker != other.kicker) return false
        if (genre != other.genre) return false
        if (photo != other.photo) return false
        if (video != other.video) return false
        // publishDate defaults to Date() at construction, so two otherwise default instances made
        // in different milliseconds are not equal.
        if (publishDate != other.publishDate) return false
        if (highlight != other.highlight) return false
        if (elements != other.elements) return false
        if (isInternalContent != other.isInternalContent) return false
        if (results != other.results) return false
        if (noAppVersion != other.noAppVersion) return false
        if (section != other.section) return false
        if (subsection != other.subsection) return false
        if (tagsList != other.tagsList) return false
        if (bu != other.bu) return false
        if (site != other.site) return false
        if (portal != other.portal) return false
        if (brandedNew != other.brandedNew) return false
        if (redirectUri != other.redirectUri) return false
        if (live != other.live) return false
        if (liveButton != other.liveButton) return false
        if (hasManualScoreboard != other.hasManualScoreboard) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, over the same
     * properties equals compares, so equal instances hash alike; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + id.hashCode()
        // A null optional field adds 0, so null and a value hashing to 0 land alike at this step,
        // while equals still tells them apart.
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (authorImage?.hashCode() ?: 0)
        result = 31 * result + (urlVideoHeader?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (authors?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + uri.hashCode()
        result = 31 * result + (commentId?.hashCode() ?: 0)
        // Booleans add 1 or 0; with commentDisplay true, that 1 is multiplied by 31 at each of the
        // 26 later steps before the result returns.
        result = 31 * result + (if (commentDisplay) 1 else 0)
        result = 31 * result + commentType.hashCode()
        result = 31 * result + (if (commentAllow) 1 else 0)
        result = 31 * result + (if (isCommentBradato) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (kicker?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + publishDate.hashCode()
        result = 31 * result + highlight.hashCode()
        result = 31 * result + elements.hashCode()
        result = 31 * result + (if (isInternalContent) 1 else 0)
        result = 31 * result + (results?.hashCode() ?: 0)
        result = 31 * result + (if (noAppVersion) 1 else 0)
        result = 31 * result + section.hashCode()
        result = 31 * result + subsection.hashCode()
        result = 31 * result + tagsList.hashCode()
        result = 31 * result + bu.hashCode()
        result = 31 * result + site.hashCode()
        result = 31 * result + portal.hashCode()
        result = 31 * result + (if (brandedNew) 1 else 0)
        result = 31 * result + (redirectUri?.hashCode() ?: 0)
        result = 31 * result + (live?.hashCode() ?: 0)
        result = 31 * result + (if (liveButton) 1 else 0)
        result = 31 * result + (if (hasManualScoreboard) 1 else 0)
        return result
    }

}
