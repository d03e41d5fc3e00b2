package es.braratra.myzone.data.remote.models

/**
 * The my-zone configuration of an edition: every interest that can be chosen, with its alerts.
 */
data class MyZoneConfigurationDto(val items: List<MyZoneConfigurationItemDto>)

data class MyZoneConfigurationItemDto(
    val key: String,
    val name: String,
    val alias: String?,
    val normalizedName: String,
    val rss: String,
    val type: String,
    val id: String?,
    val sportId: String?,
    val image: String?,
    val alerts: List<MyZoneAlertsDto>,
)
