/*
 * Extension functions that turn network response models into business models, mostly by passing
 * fields across one for one. A few fill in defaults: names and logos become "" and ids become 0
 * when null. Nested lists are mapped element by element through the matching `toBusiness`, and a
 * null list stays null rather than becoming empty.
 */
package app.les.convert

import com.google.gson.internal.b_2
import com.nordetor.les.data.model.AuthorResponse
import com.nordetor.les.data.model.GlobalInfoTeamResponse
import com.nordetor.les.data.model.PlayerResponse
import com.nordetor.les.data.model.ScoreResponse
import com.nordetor.les.data.model.StatResponse
import com.nordetor.les.data.model.TeamResumResponse
import com.nordetor.les.data.model.TeamScoreResponse
import app.group.GroupResponse
import app.les.model.AuthorBusiness
import app.les.model.GroupBusiness
import app.les.model.LineupBusiness
import app.les.model.PlayerBusiness
import app.les.model.RankingTeamBusiness
import app.les.model.ScoreBusiness
import app.les.model.StatBusiness
import app.les.model.TeamResumBusiness
import app.les.model.TeamScoreBusiness

/**
 * Exactly one author keeps name, image and role; any other count keeps only the names joined by "
 * | ". For example, ["Ana", null] becomes "Ana | " and an empty list becomes "".
 */
fun List<AuthorResponse>.toBusiness(): AuthorBusiness {
    return if (this.size == 1) {
        AuthorBusiness(this[0].name.orEmpty(), this[0].image.orEmpty(), this[0].role.orEmpty())
    } else {
        val names = this.joinToString(" | ") {
            it.name.orEmpty()
        }
        AuthorBusiness(names)
    }
}

/**
 * Each score goes through `ScoreResponse.toBusiness`, which in turn maps both teams through
 * `TeamScoreResponse.toBusiness`.
 */
fun GroupResponse.toBusiness() = GroupBusiness(title, scores?.map { it.toBusiness() })

fun TeamScoreResponse.toBusiness() = TeamScoreBusiness(name, score, penalty, logo, link)

/**
 * A null local or away side stays null instead of failing.
 */
fun ScoreResponse.toBusiness() =
    ScoreBusiness(live, local?.toBusiness(), away?.toBusiness(), link)


fun PlayerResponse.toBusiness() = PlayerBusiness(
    id,
    name,
    fileCard,
    photo,
    number,
    position,
    index,
    goal,
    cardType1,
    cardType2,
    hasChanged
)


fun StatResponse.toBusiness() = StatBusiness(
    id,
    b_2.K(local),
    b_2.K(away),
    name,
    percent,
    localPerGame,
    awayPerGame,
    literal
)

fun TeamResumResponse.toBusiness() = TeamResumBusiness(
    id, name, nameNormalized, abbrev, logo, link
)


/**
 * Players in `starting` and `substitutes` are mapped through `PlayerResponse.toBusiness`, keeping
 * their order.
 */
fun GlobalInfoTeamResponse.toLineUpBusiness() = LineupBusiness(
    name = name.orEmpty(),
    logo = logo.orEmpty(),
    coach = coach,
    systemId = systemId,
    id = id ?: 0,
    starting = starting?.map { it.toBusiness() },
    substitutes = substitutes?.map { it.toBusiness() },
    system = system,
    systemShort = systemShort
)

/**
 * Only `id` gets a default; every other field is passed as is, nulls included.
 */
fun GlobalInfoTeamResponse.toStandingsBusiness() = RankingTeamBusiness(
    id ?: 0,
    url,
    tag,
    abbrev,
    name,
    nameNormalized,
    logo,
    pos,
    posDiff,
    pts,
    pj,
    pg,
    pp,
    pe,
    gf,
    gc
)
