/*
 * Models each kind of row an article header can show as a data class under one abstract base, and
 * each row passes a fixed numeric layout code up as viewType. The codes run from 1 to 13 with no
 * repeats, so each code maps to exactly one subclass. Most rows carry a default id, while the
 * audio, author and three scoreboard rows need one supplied. The tennis player, period and score
 * classes nest inside the base but don't extend it; they only build up the tennis scoreboard's
 * player lists.
 */
package app.article

import audio.player.AudioItem
import app.scoreboard.PeriodMatch
import java.util.Calendar

/**
 * Base of the rows shown in an article header; [viewType] selects the row layout.
 */
abstract class HeaderItem(val viewType: Int, open val id: String) {

    /**
     * Layout code 1; both title and section may be null, so the row must cope with either one
     * missing.
     */
    data class Title(
        override val id: String = "headerTitle",
        val title: String?,
        val section: String?
    ) : HeaderItem(1, id)

    /**
     * Layout code 2; size defaults to 0.0 and videoId, repositoryAccount and authorName to empty,
     * so uri and headerType alone make a valid item, and gallery stays null unless photos are
     * given.
     */
    data class HeaderPhotoOrVideo(
        override val id: String = "headerPhoto",
        val height: Double = 0.0,
        val width: Double = 0.0,
        val uri: String,
        val headerType: HeaderType2,
        val videoId: String = "",
        val repositoryAccount: String = "",
        val externalVideo: String? = null,
        val authorName: String = "",
        val gallery: List<ContentBlock.Photo>? = null
    ) : HeaderItem(2, id)

    /**
     * Layout code 4; it shares the default id "headerPhoto" with the photo/video row, so two such
     * rows left on defaults have equal ids.
     */
    data class HeaderVideoVertical(
        override val id: String = "headerPhoto",
        val photo: String,
        val headerType: HeaderType2,
        val externalUrl: String = "",
        val videoId: String = "",
        val repositoryAccount: String = ""

    ) : HeaderItem(4, id)


    /**
     * Layout code 3; id has no default, and audioDetails may be null.
     */
    data class HeaderAudio(
        override val id: String,
        val audioDetails: AudioItem?
    ) : HeaderItem(3, id)

    /**
     * Layout code 5; comment state is split into separate active and display flags, and
     * numMessages defaults to null rather than zero.
     */
    data class HeaderAuthor(
        override val id: String,
        val authorName: String? = null,
        val date: String? = null,
        val hour: String?,
        val commentsId: String?,
        val commentsActive: Boolean,
        val commentsDisplay: Boolean,
        val numMessages: Int? = null,
        val commentsType: String?
    ) : HeaderItem(5, id)

    /**
     * Layout code 6; content may be null.
     */
    data class SubtitleNotice(
        override val id: String = "headerSubtitle",
        val content: String?
    ) : HeaderItem(6, id)

    /**
     * Layout code 7; unlike the plain title row, authorName and date are required here.
     */
    data class HeaderOpinion(
        override val id: String = "headerOpinion",
        val authorPhoto: String?,
        val authorName: String,
        val title: String?,
        val date: String
    ) : HeaderItem(7, id)

    /**
     * Layout code 8; it holds only a url.
     */
    data class NoAppVersionContent(
        override val id: String = "headerNoAppVersion",
        val url: String
    ) : HeaderItem(8, id)

    /**
     * Layout code 9; every flag and identifier is required, with no defaults apart from id.
     */
    data class LiveContent(
        override val id: String = "live_button",
        val hasLive: Boolean,
        val inAppLive: Boolean,
        val hasScoreboard: Boolean,
        val liveId: String,
        val sport: String,
        val matchId: String,
        val section: String,
        val context: String
    ) : HeaderItem(9, id)

    /**
     * Layout code 11; relatedNews is keyed by Int and its values may be null.
     */
    data class MatchRelatedNews(
        override val id: String = "live_tabs",
        val current: Int,
        val relatedNews: Map<Int, String?>
    ) : HeaderItem(11, id)

    /**
     * Layout code 10; the local and visitor fields mirror each other in pairs, events are plain
     * strings, and date is the only nullable field.
     */
    data class FootballLiveScoreboard(
        override val id: String,
        val state: String,
        val period: String,
        val hour: String,
        val timeZone: String,
        val date: Calendar?,
        val tv: String,
        val championship: String,
        val matchTime: String,
        val localTeamId: String,
        val visitorTeamId: String,
        val localResult: Int,
        val visitorResult: Int,
        val localPenalties: Int,
        val visitorPenalties: Int,
        val localTeamEmblem: String,
        val visitorTeamEmblem: String,
        val localTeamName: String,
        val visitorTeamName: String,
        val localEvents: List<String>,
        val visitorEvents: List<String>,
        val localPublicId: String,
        val visitorPublicId: String
    ) : HeaderItem(10, id)

    /**
     * Layout code 12; it differs from the football row by adding short team names, PeriodMatch
     * events and a hasManualScoreboard flag, and by having no penalty counts or public ids.
     */
    data class BasketLiveScoreboard(
        override val id: String,
        val state: String,
        val period: String,
        val hour: String,
        val timeZone: String,
        val date: Calendar?,
        val tv: String,
        val championship: String,
        val matchTime: String,
        val localTeamId: String,
        val visitorTeamId: String,
        val localResult: Int,
        val visitorResult: Int,
        val localTeamEmblem: String,
        val visitorTeamEmblem: String,
        val localTeamName: String,
        val localTeamShortName: String,
        val visitorTeamName: String,
        val visitorTeamShortName: String,
        val localEvents: List<PeriodMatch>,
        val visitorEvents: List<PeriodMatch>,
        val hasManualScoreboard: Boolean
    ) : HeaderItem(12, id)

    /**
     * Layout code 13; each side is a list of players, so a side may hold more than one.
     */
    data class TennisLiveScoreboard(
        override val id: String,
        val state: String,
        val period: String,
        val date: Calendar?,
        val hour: String,
        val timeZone: String,
        val tv: String,
        val matchTime: String,
        val championship: String,
        val moment: String,
        val maxSets: Int,
        val localPlayers: List<TennisPlayer>,
        val visitorPlayers: List<TennisPlayer>,
        val hasManualScoreboard: Boolean
    ) : HeaderItem(13, id)

    /**
     * Not a HeaderItem; isWinner is nullable, so an unset result stays distinct from false.
     */
    data class TennisPlayer(
        val id: String,
        val name: String,
        val nationFlag: String,
        val isWinner: Boolean?,
        val periods: List<TennisPeriods>
    )

    /**
     * Every field has a default, so TennisPeriods() gives an empty period name, won set to false
     * and a ScoreTennis of zero games.
     */
    data class TennisPeriods(
        val period: String = "",
        val won: Boolean = false,
        val score: ScoreTennis = ScoreTennis()
    )

    /**
     * games defaults to 0.
     */
    data class ScoreTennis(val games: Int = 0)
}
