/*
 * A service entry whose alerts pair a sports item with its settings.
 */
package app.model5

data class ServiceDataBo(
    val key: String,
    val name: String,
    val normalizedName: String,
    val channels: List<String>,
    val alerts: Pair<FeedItem.SportsItem, FeedItem.AlertSettingsDetail>
)
