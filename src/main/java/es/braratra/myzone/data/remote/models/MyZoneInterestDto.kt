package es.braratra.myzone.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * One interest of an edition in the user's business unit (read by MyZoneInterestDtoJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class MyZoneInterestDto(
    val key: String,
    val name: String,
    val alias: String?,
    val normalizedName: String,
    val active: Boolean?,
    val type: String,
    val category: String,
    val data: MyZoneInterestDataDto?,
    val order: Int,
)

/** The editorial id of an interest. */
data class MyZoneInterestDataDto(val id: Int?)
