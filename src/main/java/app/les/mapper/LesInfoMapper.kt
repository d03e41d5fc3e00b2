/*
 * Turns a nullable LESInfoResponse into one Section for display. The elements in data.output.json
 * are first sorted with PinnedComparator, so the output follows that order and not the order they
 * arrived in. Each element then becomes the BaseBusiness subtype picked by its elementType string.
 * Nested data is built inline or through the toBusiness, toLineUpBusiness and toStandingsBusiness
 * extension functions. The next-page link href becomes the section title and the pagination block
 * becomes the header. A null at any point in these chains gives an empty item list, an empty title
 * or a null header instead of failing.
 */
package app.les.mapper

import app.les.convert.toBusiness
import app.les.convert.toLineUpBusiness
import app.les.convert.toStandingsBusiness
import app.les.model.BaseBusiness
import app.les.model.CompetitionBusiness
import app.les.model.ImageItemBusiness
import app.les.model.KickerBusiness
import app.les.model.LeaderBusiness
import app.les.model.LocationBusiness
import app.les.model.NewsBusiness
import app.les.model.PaginationBusiness
import app.les.model.PlayerStatsBusiness
import app.les.model.QuoteBusiness
import app.les.model.ResultGameBusiness
import app.les.model.ScoreResultBusiness
import app.les.model.Section
import app.les.model.TvBusiness
import com.nordetor.les.data.model.LESInfoResponse

/**
 * A stateless singleton that implements the function type (LESInfoResponse?) -> Section. It can be
 * passed anywhere such a mapper function is expected and called directly as
 * LesInfoMapper(response).
 */
object LesInfoMapper : (LESInfoResponse?) -> Section {

    /**
     * A null id becomes "". Any elementType not listed, including a null one, falls to
     * EmptyBusiness, which keeps only the shared fields. Missing red-zone and highlight flags
     * default to false. Missing lists for quote, news, stats, groups and results become empty
     * lists, but carousel, leaders, lineup or ranking teams and televisions stay null. For
     * example, an element with elementType "goal", a null id and timer 45 maps to EventBusiness(id
     * = "", timer = 45). After each item is built, author is assigned by mutation inside also, so
     * every subtype must expose a writable author property. Null authors leave author null.
     */
    override fun invoke(p1: LESInfoResponse?): Section =
        Section(
            items = p1?.data?.output?.json?.sortedWith(PinnedComparator<Any>())?.map { element ->
                when (element.elementType) {
                    // The embed code is wrapped in a minimal HTML page
                    "facebook" -> BaseBusiness.ProfileBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        embed = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></head><body>${element.embed}</body></html>",
                        userId = element.userId,
                        elementId = element.elementId
                    )
                    "twitter" -> BaseBusiness.TextBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        userId = element.userId,
                        elementId = element.elementId
                    )
                    "youtube" -> BaseBusiness.HighlightBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        elementId = element.elementId
                    )
                    "multimedia-video" -> BaseBusiness.CardBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        mmId = element.videoId,
                        mmAccountId = element.accountNameId,
                        placeholder = element.placeholder
                    )
                    "multimedia-audio" -> BaseBusiness.LinkBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        mmId = element.audioId,
                        mmAccountId = element.accountNameId
                    )
                    "quote" -> BaseBusiness.VideoBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        quote = element.quote?.map { QuoteBusiness(description = it.description,author = it.author, authorPosition = it.authorPosition) } ?: emptyList()
                    )
                    "image" -> BaseBusiness.NewsBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        alt = element.alt,
                        src = element.src,
                        carousel = element.carousel?.map { ImageItemBusiness(src = it.src, alt = it.alt, caption = it.caption, photographer = it.photographer, agency = it.agency) }
                    )
                    "news" -> BaseBusiness.GalleryBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        news = element.news?.map { NewsBusiness(
                            url = it.url,
                            title = it.title,
                            subtitle = it.subtitle,
                            kicker = it.kicker?.let { kicker -> KickerBusiness(title = kicker.title, url = kicker.url) },
                            image = it.image,
                            hideImage = it.hideImage,
                            tipology = it.tipology
                        ) } ?: emptyList()
                    )
                    "leaders" -> BaseBusiness.StandingsBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        home = element.logos?.local,
                        away = element.logos?.away,
                        leaders = element.leaders?.map { LeaderBusiness(
                            literal =  it.literal ,
                            local = it.local?.let { local ->
                                PlayerStatsBusiness(
                                name = local.name,
                                position = local.position,
                                value = local.value,
                                img = local.img,
                                url = local.url
                                )},
                            away = it.away?.let { away ->
                                PlayerStatsBusiness(
                                    name = away.name,
                                    position = away.position,
                                    value = away.value,
                                    img = away.img,
                                    url = away.url
                                )},
                            percent = it.percent
                        )}
                    )
                    "lineup" -> BaseBusiness.TableBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        type = element.type,
                        selectedTeam = element.selectedTeam,
                        localTeam = element.localTeam?.map { it.toLineUpBusiness() },
                        awayTeam = element.awayTeam?.map { it.toLineUpBusiness() },
                    )
                    "stats-football" -> BaseBusiness.SummaryBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        home = element.logos?.local,
                        away = element.logos?.away,
                        stats = (element.stats?.map { it.toBusiness() } ?: emptyList())
                    )
                    "ranking-football" -> BaseBusiness.MatchBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        type = element.type,
                        selectedTeam = element.selectedTeam,
                        localId = element.localId,
                        localTeam = element.localTeam?.map { it.toStandingsBusiness() },
                        awayId = element.awayId,
                        awayTeam = element.awayTeam?.map { it.toStandingsBusiness() },
                    )
                    "scoreboard" -> BaseBusiness.VersusBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        period = element.currentTeamScore,
                        home = element.local?.let { it.toBusiness() },
                        away = element.away?.let { it.toBusiness() }
                    )
                    "result-list-football" -> BaseBusiness.GroupsBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        groups = element.groups?.map { it.toBusiness() } ?: emptyList()
                    )
                    "last-results" -> BaseBusiness.RankingBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        team = element.team?.let { it.toBusiness() },
                        results = element.results?.map { ResultGameBusiness(
                            state = it.state,
                            stateName = it.stateName,
                            timestamp = it.timestamp,
                            location = it.location?.let { location ->
                                LocationBusiness(
                                    id = location.id,
                                    provId = location.provId,
                                    name = location.name,
                                    nameNormalized = location.nameNormalized,
                                    cap = location.cap,
                                    // Only the presence of a country is kept, not its details
                                    country = location.country?.let { com.google.gson.internal.c() },
                                    loc = location.loc,
                                    dir = location.dir,
                                    pos_lo = location.pos_lo,
                                    pos_la = location.pos_la,
                                    dim_l = location.dim_l,
                                    dim_a = location.dim_a
                                )
                                                 },
                            matchIdInt = it.matchIdInt,
                            matchIdProv = it.matchIdProv,
                            competition = it.competition?.let { competition -> CompetitionBusiness(name =  competition.name, nameNormalized = competition.nameNormalized) },
                            localTeam = it.localTeam?.let { localTeam -> localTeam.toBusiness() },
                            awayTeam = it.awayTeam?.let { away -> away.toBusiness() },
                            result = it.result?.let { result ->  ScoreResultBusiness(local = result.local, away = result.away) },
                            resultPenalty = it.resultPenalty?.let { result ->  ScoreResultBusiness(local = result.local, away = result.away) },
                            liveLink = it.liveLink,
                            liveData = it.liveData,
                            televisions = it.televisions?.map { tv ->  TvBusiness(id = tv.id, name = tv.name, image = tv.image) }
                        ) } ?: emptyList()
                    )
                    "team-compare" -> BaseBusiness.ResultBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        stats = element.stats?.map { it.toBusiness() } ?: emptyList(),
                        localTeamData = element.localTeamData,
                        localTeamResults = element.localTeamResults,
                        awayTeamData = element.awayTeamData,
                        awayTeamResults = element.awayTeamResults
                    )
                    "tiktok" -> BaseBusiness.QuoteBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        tiktokUrl = element.tiktokUrl,
                        tiktokId = element.tiktokId,
                    )
                    // American football events carry a red zone flag
                    "time-nfl",
                    "extra-point-nfl",
                    "review-nfl",
                    "field-goal-nfl",
                    "penalty-nfl",
                    "injury-nfl",
                    "time-out-nfl",
                    "first-down-nfl",
                    "2-pt-conversion-nfl",
                    "star-nfl",
                    "fumble-nfl",
                    "interception-nfl",
                    "punt-nfl",
                    "sack-nfl",
                    "turnover-downs-nfl",
                    "discussion-nfl",
                    "touchdown-nfl" -> BaseBusiness.NflBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        timer = element.timer,
                        redZone = element.redZone ?: false,
                    )
                    // Olympic sports carry a highlight flag
                    "basketball-3x3-jjoo",
                    "triathlon-jjoo",
                    "canoe-sprint-jjoo",
                    "weightlifting-jjoo",
                    "sport-climbing-jjoo",
                    "volleyball-jjoo",
                    "cycling-road-jjoo",
                    "baseball-jjoo",
                    "sailing-jjoo",
                    "tennis-jjoo",
                    "artistic-swimming-jjoo",
                    "golf-jjoo",
                    "diving-jjoo",
                    "rhythmic-gymnastics-jjoo",
                    "cycling-bmx-racing-jjoo",
                    "football-jjoo",
                    "table-tennis-jjoo",
                    "karate-jjoo",
                    "hockey-jjoo",
                    "taekwondo-jjoo",
                    "badminton-jjoo",
                    "cycling-track-jjoo",
                    "basketball-jjoo",
                    "swimming-jjoo",
                    "shooting-jjoo",
                    "athletics-jjoo",
                    "cycling-bmx-freestyle-jjoo",
                    "marathon-swimming-jjoo",
                    "trampoline-gymnastics-jjoo",
                    "skateboarding-jjoo",
                    "cycling-mountainbike-jjoo",
                    "fencing-jjoo",
                    "beach-volleyball-jjoo",
                    "rowing-jjoo",
                    "equestrian-jjoo",
                    "archery-jjoo",
                    "judo-jjoo",
                    "canoe-slalom-jjoo",
                    "artistic-gymnastics-jjoo",
                    "waterpolo-jjoo",
                    "handball-jjoo",
                    "surfing-jjoo",
                    "wrestling-jjoo",
                    "rugby-jjoo",
                    "modern-pentathlon-jjoo",
                    "boxing-jjoo" -> BaseBusiness.FlaggedBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        highlight = element.hightlight ?: false,
                        timer = element.timer,
                    )
                    "start-end",
                    "attack-cycling",
                    "mountain-port-cycling",
                    "start-cycling",
                    "overtaking",
                    "controversy",
                    "black-flag",
                    "start-race",
                    "offside",
                    "timeout",
                    "finish-cycling",
                    "accident-motor",
                    "injury",
                    "triple",
                    "red-card",
                    "red-flag",
                    "accident-cycling",
                    "penalty",
                    "highlight",
                    "yellow-card",
                    "yellow-flag",
                    "green-flag",
                    "sixth-foul",
                    "safety-car",
                    "box",
                    "lap",
                    "set",
                    "var",
                    "game",
                    "goal",
                    "sprint-cycling",
                    "radio",
                    "tyres",
                    "chrono-cycling",
                    "hawkeye",
                    "generic-cycling",
                    "substitution",
                    "fifth-foul",
                    "fast-lap",
                    "checkered-flag",
                    "breakdown-motor",
                    "hit-goalpost",
                    "awesome-play",
                    "default",
                    "quit-cycling",
                    "breakdown-cycling" -> BaseBusiness.EventBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                        timer = element.timer,
                    )
                    else -> BaseBusiness.EmptyBusiness(
                        id = element.id ?: "",
                        elementType = element.elementType,
                        date = element.date,
                        pinned = element.pinned,
                        title = element.title,
                        description = element.description,
                    )
                }.also { section ->
                    section.author = element.authors?.let { authors ->
                        authors.toBusiness()
                    }
                }
            } ?: emptyList() ,
            title = p1?.data?.links?.next?.href ?: "",
            header = p1?.data?.pagination?.let { pagination -> PaginationBusiness(
                page = pagination.page,
                totalPage = pagination.totalPage,
                totalMessages = pagination.totalMessages,
                rowsPerPage = pagination.rowsPerPage
            )}
        )

}
