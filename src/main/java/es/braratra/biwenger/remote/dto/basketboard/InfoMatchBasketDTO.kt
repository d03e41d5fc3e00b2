package es.braratra.biwenger.remote.dto.basketboard

/** The match part of a basketball live-info feed: id, date, time, state and quarter. */
data class InfoMatchBasketDTO(
    val id: String? = null,
    val date: String? = null,
    val time: String? = null,
    val state: String? = null,
    val period: String? = null,
)
