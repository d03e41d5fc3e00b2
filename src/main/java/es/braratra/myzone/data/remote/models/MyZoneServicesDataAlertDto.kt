package es.braratra.myzone.data.remote.models

import app.model5.FeedItem
import app.model5.Importance

/**
 * The alert settings of one interest's service data; the JSON field "name" ("news" or "sports")
 * picks the subtype (app.di.data.DataModule).
 */
sealed class MyZoneServicesDataAlertDto {
    data class MyZoneServicesDataAlertSportsDto(
        val idCompetition: Int?,
        val competitionType: String,
        val matchesAndTeams: List<String>,
    ) : MyZoneServicesDataAlertDto()

    data class MyZoneServicesDataAlertNewsDto(val importance: String?) : MyZoneServicesDataAlertDto()
}

fun MyZoneServicesDataAlertDto.toAlertBo(): FeedItem = when (this) {
    is MyZoneServicesDataAlertDto.MyZoneServicesDataAlertSportsDto ->
        FeedItem.SportsItem(idCompetition, competitionType, matchesAndTeams.toMutableList())
    is MyZoneServicesDataAlertDto.MyZoneServicesDataAlertNewsDto -> FeedItem.AlertSettingsDetail().apply {
        // The label the settings carry ("High", "Low", "None"); an unknown one notifies nothing.
        this.importance = Importance.values().firstOrNull { it.label == this@toAlertBo.importance } ?: Importance.NO_NOTIFY
    }
}
