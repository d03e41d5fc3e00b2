package es.braratra.biwenger.remote.dto

/**
 * A basketball match's chronicle feed (toBasketChronicle reads it): the sport, the competition,
 * the two sides and the paths of its statistics, line-ups ("picas") and retransmission.
 */
data class BasketChronicleBwingerDTO(
    val sport: SportDTO? = null,
    val competition: CompetitionDTO? = null,
    val home: TeamBascketBwingerDTO = TeamBascketBwingerDTO(),
    val away: TeamBascketBwingerDTO = TeamBascketBwingerDTO(),
    val references: ReferencesDTO = ReferencesDTO(),
) {
    data class SportDTO(val name: String = "")
    data class ReferencesDTO(val statistics: String = "", val picas: String = "", val retransmision: String = "")
}
