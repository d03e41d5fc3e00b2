package app.util2

import app.sport.model.Period2
import app.sport.model.ScoreTennisBO
import app.sport.model.TennisPlayer
import es.braratra.biwenger.remote.dto.resultDTO.TennisPlayerDTO

/** A tennis result's player as the results rows read it. */
fun TennisPlayerDTO.toTennisPlayerModel(): TennisPlayer = TennisPlayer(
    abbreviation = abbreviation,
    image = image,
    winner = winner,
    legWinner = legWinner,
    score = score?.let { ScoreTennisBO(it.abandon, it.periods?.map { period -> Period2(period.games, period.won) }) },
    name = name
)
