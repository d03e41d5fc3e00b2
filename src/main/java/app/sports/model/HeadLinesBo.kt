/*
 * Holds headline texts: title and titles are required, while subTitle and kicker may be null.
 */
package app.sports.model

data class HeadLinesBo(
    val subTitle: String?,
    val title: String,
    val kicker: String?,
    val titles: String
)
