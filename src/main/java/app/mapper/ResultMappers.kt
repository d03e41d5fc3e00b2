/*
 * Turns the results feed's DTOs into the results models field by field; nested parts are mapped
 * only when present, so a null DTO part stays null in the model rather than becoming empty.
 */
package app.mapper

import app.sport.model.BasketballTeam
import app.sport.model.Card
import app.sport.model.Classification
import app.sport.model.CompetitionSeason
import app.sport.model.Competitions
import app.sport.model.Diff
import app.sport.model.FootballTeamBo
import app.sport.model.Link
import app.sport.model.Location
import app.sport.model.ScoreBasketballBO
import app.sport.model.ScoreFootballBO
import app.sport.model.Team2
import app.sport.model.Tv2
import es.braratra.biwenger.remote.dto.resultDTO.BasketballTeamDTO
import es.braratra.biwenger.remote.dto.resultDTO.ClassificationDTO
import es.braratra.biwenger.remote.dto.resultDTO.CompetitionsDTO
import es.braratra.biwenger.remote.dto.resultDTO.FootballTeamDTO
import es.braratra.biwenger.remote.dto.resultDTO.LinkDTO
import es.braratra.biwenger.remote.dto.resultDTO.LocationDTO
import es.braratra.biwenger.remote.dto.resultDTO.TVDTO

/* The results feed's DTOs as the results rows read them (app.calendar3.ResultDataSourceImpl). */

fun CompetitionsDTO.mapCompetition(): Competitions = Competitions(
    type = type,
    competitionSeason = competitionSeason?.let {
        // The season's links go through toLinkItems, and a missing links list stays null.
        CompetitionSeason(it.id, it.links?.toLinkItems(), it.name, it.slug)
    },
    name = name,
    slug = slug
)

/**
 * Location takes its values positionally in the order longitude, latitude, city, street, so that
 * order must match Location's constructor.
 */
fun LocationDTO.mapLocation(): Location = Location(longitude, latitude, city, street)

/**
 * Each channel keeps abbreviation, image, name and slug; an empty list gives an empty list.
 */
fun List<TVDTO>.mapTvDtos(): List<Tv2> = map { Tv2(it.abbreviation, it.image, it.name, it.slug) }

fun List<LinkDTO>.toLinkItems(): List<Link> = map { Link(it.type, it.url) }

/** "true" (any case) is an abandon; a missing value stays unknown. */
fun List<ClassificationDTO>.toClassificationItems(): List<Classification> = map {
    // For example an abandon of "TRUE" maps to true, "no" to false, and null stays null.
    Classification(
        elapsedMilliseconds = it.elapsedMilliseconds,
        elapsedSeconds = it.elapsedSeconds,
        abandon = it.abandon?.toBoolean(),
        period = it.period,
        team = it.team?.let { team -> Team2(team.abbreviation, team.image, team.name, team.slug) },
        country = it.country,
        image = it.image,
        name = it.name,
        position = it.position,
        url = it.url,
        diff = it.diff?.let { diff -> Diff(diff.elapsedMilliseconds, diff.elapsedSeconds, diff.laps) }
    )
}

/**
 * publicID becomes publicId and the score keeps goals and penalties; cards map to Card(type,
 * total) only when the list exists.
 */
fun FootballTeamDTO.toFootballTeamModel(): FootballTeamBo = FootballTeamBo(
    abbreviation = abbreviation,
    image = image,
    url = url,
    winner = winner,
    legWinner = legWinner,
    score = score?.let { ScoreFootballBO(it.goals, it.penalties) },
    publicId = publicID,
    name = name,
    cards = cards?.map { Card(it.type, it.total) }
)

/**
 * The DTO's id fills the model's abbreviation field, and the score keeps only points.
 */
fun BasketballTeamDTO.toBasketballTeamModel(): BasketballTeam = BasketballTeam(
    abbreviation = id,
    image = image,
    winner = winner,
    legWinner = legWinner,
    score = score?.let { ScoreBasketballBO(it.points) },
    name = name
)
