package app.sport.model

/**
 * A motor race's results, as the detail's motor article reads them: info holds the race's
 * references (classification and retransmission ids) and its live-info source, season and city
 * title the race, championship and round name the competition and the round with their
 * normalised ids.
 */
class MotorResults(
    val info: Any?,
    val season: String?,
    val city: String?,
    val championship: CompetitionBO?,
    val round: CompetitionBO?
)
