/*
 * Ties a match to a related news item through a link string and a RelatedNewsType, defaulting to
 * an empty link and NONE.
 */
package app.sports.model

class MatchRelatedNews(
    val link: String = "",
    val type: RelatedNewsType = RelatedNewsType.NONE
) {
    /**
     * Equal only when both link and type match, so two instances built with the defaults are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchRelatedNews) return false
        if (link != other.link) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchRelatedNewsBO(link=$link, type=$type)"
    }
}
