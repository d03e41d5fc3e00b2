/*
 * A nullable link type and URL string; toString prints them as LinkBO.
 */
package app.sport.model

data class Link(
    val type: String?,
    val url: String?
) {
    override fun toString(): String = "LinkBO(type=$type, url=$url)"
}
