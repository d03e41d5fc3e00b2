/*
 * Data class for a news reference's type, url, edition and integer priority, compared by value.
 */
package app.sport.model

data class NewsReferencesBO(
    val type: String?,
    val url: String?,
    val priority: Int,
    val edition: String?
)
