package app.tennis.mapper

import app.competition.CompetitionInfo
import app.event.Event
import app.references.TennisReferences
import app.sport.model.MatchPhase
import app.sport.model.TennisPoints
import app.sport.model.TennisTeams
import data.repository.Pair2
import es.braratra.biwenger.remote.dto.TennisBiwingerDTO

/**
 * A null event maps to a null Event. Periods keep their original keys, with only the values
 * converted.
 */
fun TennisBiwingerDTO.toModel(): MatchPhase = MatchPhase(
    event = event?.let { Event(it.name) },
    competition = competition.let { comp -> CompetitionInfo(comp.name, comp.logo) },
    phase = phase,
    teams = teams.let { t ->
        TennisTeams(
            t.head.let { Pair2(it.head, it.tail, it.current) },
            t.tail.let { Pair2(it.head, it.tail, it.current) }
        )
    },
    periods = periods.mapValues { (_, v) -> TennisPoints(v.local, v.visiting) }.toMap(),
    references = references.let { refs -> TennisReferences(refs.local, refs.visiting) }
)
