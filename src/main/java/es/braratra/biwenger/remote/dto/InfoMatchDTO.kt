package es.braratra.biwenger.remote.dto

/**
 * The match part of a football live-info feed: its matchday, date and time, the numeric state
 * ("1".."9", as d.q reads it) and the minute.
 */
data class InfoMatchDTO(
    val journey: String? = null,
    val date: String? = null,
    val time: String? = null,
    val state: String? = null,
    val minute: Int? = null,
)
