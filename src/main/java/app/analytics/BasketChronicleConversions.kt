@file:JvmName("ConversionUtilsKt")
@file:JvmMultifileClass

package app.analytics

import app.analytics2.CompositeSequenceableLoader
import app.analytics2.Venue
import app.sport.model.Matchup
import app.util.AppUtils
import com.cyratra.android.utils.i_2
import es.braratra.biwenger.remote.dto.BasketChronicleBwingerDTO
import es.braratra.biwenger.remote.dto.CompetitionDTO

// The basketball chronicle's conversion that the live-score source calls; moved out of
// ConversionUtilsKt.kt (the same facade) and built as the Matchup that FootballService returns.

/**
 * The sport's name (a missing sport is empty), the competition, the two sides and the references:
 * the retransmission id and the statistics path (the line-ups' path is the statistics one with
 * "picas" for "estadisticas").
 */
fun BasketChronicleBwingerDTO.toBasketChronicle(): Matchup {
    val sportName = CompositeSequenceableLoader(this.sport?.name ?: "")
    val competition = AppUtils.toCompetitionModel(this.competition ?: CompetitionDTO())
    val homeTeam = i_2.H(this.home)
    val awayTeam = i_2.H(this.away)
    val references = Venue(this.references.retransmision, this.references.statistics)
    return Matchup(sportName, competition, homeTeam, awayTeam, references)
}

