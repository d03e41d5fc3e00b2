package es.braratra.myzone.data.remote.models

import com.squareup.moshi.Json

/**
 * The user's preferences in one business unit, as the preferences API reads and stores them: per
 * edition its interests and its services (the alert settings of each interest).
 */
data class BusinessUnitDto(
    val uid: String,
    @Json(name = "businessUnit")
    val beloUnitId: String,
    val editions: List<MyZoneEditionDto>?,
)

data class MyZoneEditionDto(
    val id: String,
    val name: String,
    val domain: String,
    val interests: List<MyZoneInterestDto>,
    val services: List<MyZoneServiceDto>,
)

data class MyZoneServiceDto(
    val name: String,
    val active: Boolean,
    val data: List<MyZoneServiceDataDto>,
)

data class MyZoneServiceDataDto(
    val key: String,
    val name: String,
    val value: String?,
    val topics: List<String>,
    val alerts: List<MyZoneServicesDataAlertDto>,
)
