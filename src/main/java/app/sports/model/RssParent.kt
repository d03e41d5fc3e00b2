/*
 * Wraps a list of RssContentBO elements; toString labels the output RSSParentBO.
 */
package app.sports.model

data class RssParent(
    val elements: List<RssContentBO>
) {
    override fun toString(): String {
        return "RSSParentBO(elements=$elements)"
    }
}
