/*
 * Nullable player statistic values, used by LeaderBusiness for both its local and away entries.
 */
package app.les.model

data class PlayerStatsBusiness(
    val name: String?,
    val position: String?,
    val value: Int?,
    val img: String?,
    val url: String?
)
