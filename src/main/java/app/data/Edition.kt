package app.data

/**
 * An edition that can be chosen; its id is what is saved as "selected_edition_id".
 */
data class Edition(
    val id: String,
    val title: String,
    val name: String,
    val code: String,
    val domain: String,
)
