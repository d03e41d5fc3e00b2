/*
 * Models a sport result read from JSON with Moshi as a sealed hierarchy: one data class per known
 * sport, each with the same header fields and a list of that sport's own event DTOs, plus a
 * fallback for anything else. Each sport subclass passes its matching SportType to the base
 * constructor. Which subclass a given payload becomes is decided outside these types.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import es.braratra.biwenger.remote.dto.resultDTO.CompetitionsDTO
import es.braratra.biwenger.remote.dto.resultDTO.EventBasketballDTO
import es.braratra.biwenger.remote.dto.resultDTO.EventCyclingDTO
import es.braratra.biwenger.remote.dto.resultDTO.EventFootballDTO
import es.braratra.biwenger.remote.dto.resultDTO.EventMotorDTO
import es.braratra.biwenger.remote.dto.resultDTO.EventTennisDTO

/**
 * This sealed class defines the possible DTO classes a result can be parsed into,
 * one per sport, plus [UnknownDTO] for any other sport.
 */
sealed class ResultDTO(@Json(name = "sport") sport: SportType) {

    /**
     * The Moshi-generated adapter requires "_id" and "events". If either is missing, parsing
     * fails, because they are non-null and have no default. A missing "competition_season" becomes
     * "", while an explicit JSON null for it stays null.
     */
    @JsonClass(generateAdapter = true)
    data class SportFootballDTO(
            @Json(name = "_id") val id: String,
            @Json(name = "competition_season") val competitionSeason: String? = "",
            val edition: String? = null,
            val day: String? = null,
            val date: Long? = null,
            val weighting: Long? = null,
            val resources: List<String>? = null,
            val competition: CompetitionsDTO? = null,
            val events: List<EventFootballDTO>
    ) : ResultDTO(SportType.SPORTFOOTBALL)

    @JsonClass(generateAdapter = true)
    data class SportTennisDTO(
            @Json(name = "_id") val id: String,
            @Json(name = "competition_season") val competitionSeason: String? = "",
            val edition: String? = null,
            val day: String? = null,
            val date: Long? = null,
            val weighting: Long? = null,
            val resources: List<String>? = null,
            val competition: CompetitionsDTO? = null,
            val events: List<EventTennisDTO>
    ) : ResultDTO(SportType.SPORTTENNIS)

    /**
     * Same header fields as the football class; only the element type of "events" differs.
     */
    @JsonClass(generateAdapter = true)
    data class SportMotorDTO(
            @Json(name = "_id") val id: String,
            @Json(name = "competition_season") val competitionSeason: String? = "",
            val edition: String? = null,
            val day: String? = null,
            val date: Long? = null,
            val weighting: Long? = null,
            val resources: List<String>? = null,
            val competition: CompetitionsDTO? = null,
            val events: List<EventMotorDTO>
    ) : ResultDTO(SportType.SPORTMOTOR)

    /**
     * Unlike the other sports, "events" is nullable with a null default, so a basketball payload
     * without events still parses.
     */
    @JsonClass(generateAdapter = true)
    data class SportBasketballDTO(
            @Json(name = "_id") val id: String,
            @Json(name = "competition_season") val competitionSeason: String? = "",
            val edition: String? = null,
            val day: String? = null,
            val date: Long? = null,
            val weighting: Long? = null,
            val resources: List<String>? = null,
            val competition: CompetitionsDTO? = null,
            val events: List<EventBasketballDTO>? = null
    ) : ResultDTO(SportType.SPORTBASKETBALL)

    @JsonClass(generateAdapter = true)
    data class SportCyclingDTO(
            @Json(name = "_id") val id: String,
            @Json(name = "competition_season") val competitionSeason: String? = "",
            val edition: String? = null,
            val day: String? = null,
            val date: Long? = null,
            val weighting: Long? = null,
            val resources: List<String>? = null,
            val competition: CompetitionsDTO? = null,
            val events: List<EventCyclingDTO>
    ) : ResultDTO(SportType.SPORTCYCLING)

    /**
     * Fallback result for a sport that is not known.
     */
    class UnknownDTO(sport: SportType) : ResultDTO(sport) {
        // Holds one shared fallback instance, so callers can return it instead of building a new
        // UnknownDTO.
        companion object {
            val unknown = UnknownDTO(SportType.UNKNOWN)
        }
    }

    @JsonClass(generateAdapter = false)
    enum class SportType(private val value: String) {
        @Json(name = "football")
        SPORTFOOTBALL("football"),
        @Json(name = "tennis")
        SPORTTENNIS("tennis"),
        @Json(name = "motor")
        SPORTMOTOR("motor"),
        @Json(name = "basketball")
        SPORTBASKETBALL("basketball"),
        @Json(name = "cycling")
        SPORTCYCLING("cycling"),
        UNKNOWN("unknown");

        fun getValue(): String {
            return this.value
        }
    }
}
