package app.les.model

/**
 * A channel that shows a match of a results card.
 */
data class TvBusiness(
    val id: String?,
    val name: String?,
    val image: String?
)
