/*
 * Converts a TennisBiwingerDTO into a MatchPhase, mapping the optional event only when present and
 * copying competition, phase, teams, periods and references into model types.
 */
package app.tennis.mapper

import app.analytics2.MatchEvent as Event
import app.common.CompetitionInfo
import app.shared.TennisReferences
import app.sport.model.MatchPhase
import app.sport.model.TennisChroniclePointsBO
import app.sport.model.TennisTeams
import es.braratra.biwenger.remote.dto.TennisBiwingerDTO

fun TennisBiwingerDTO.toModel(): MatchPhase = MatchPhase(
    event = event?.let { Event(it.name) },
    stats = competition.let { comp -> CompetitionInfo(comp.name, comp.logo) },
    fase = phase,
    status = teams.let { t ->
        TennisTeams(
            t.head.let { Pair(it.tail, it.current) },
            t.tail.let { Pair(it.tail, it.current) }
        )
    },
    periods = periods.mapValues { (_, v) -> TennisChroniclePointsBO(v.local, v.visiting) }.toMap(),
    scores = references.let { refs -> TennisReferences("", refs.local, refs.visiting) }
)
