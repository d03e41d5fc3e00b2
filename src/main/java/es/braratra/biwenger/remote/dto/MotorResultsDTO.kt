/*
 * Holds a motor race's results with nullable, defaulted top-level fields, so a feed can omit any
 * of them; only Result requires both references and infoLive.
 */
package es.braratra.biwenger.remote.dto

/** A motor race's results, with the fields CoreUtils.toMotorResultsModel reads. */
data class MotorResultsDTO(
    val result: Result? = null,
    val dateMatch: String? = null,
    val namematch: String? = null,
    val competition: CompetitionDTO? = null,
    val competitionNormalized: CompetitionDTO? = null,
) {
    data class Result(val references: References, val infoLive: InfoLive)

    data class References(val clasificacion: String? = null, val retransmision: String? = null)

    data class InfoLive(val url: String = "")
}
