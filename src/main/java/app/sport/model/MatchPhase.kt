/*
 * Groups a match's event, competition info, phase label, status, per-key period points and
 * references; only fase and status are required.
 */
package app.sport.model

import app.analytics2.MatchEvent
import app.common.CompetitionInfo
import app.shared.TennisReferences

class MatchPhase(
    val event: MatchEvent?,
    val stats: CompetitionInfo?,
    val fase: String,
    val status: TennisTeams,
    val periods: Map<String, TennisChroniclePointsBO>?,
    val scores: TennisReferences?
)
