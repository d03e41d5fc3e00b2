/*
 * Models the feed's elements as one abstract base plus nested subclasses. The base holds the six
 * fields every element carries, and each subclass adds the fields of one element kind. Each
 * subclass takes the shared values as plain constructor parameters and passes them straight to the
 * base, so they are read through the base properties. The base is abstract but not sealed, so a
 * when over these types needs an else branch. author, and tags on MatchBusiness, sit outside the
 * constructors and stay null until assigned after construction.
 */
package app.les.model

import com.nordetor.les.data.model.ResultGameResponse
import com.nordetor.les.data.model.TeamResumResponse

/**
 * Only id is non-null among the shared fields, so readers must handle a missing elementType, date,
 * pinned, title or description.
 */
abstract class BaseBusiness(
    val id: String,
    val elementType: String?,
    val date: String?,
    val pinned: Int?,
    val title: String?,
    val description: String?,
) {
    /**
     * Mutable and not a constructor parameter, so any newly built element has no author until a
     * caller assigns one.
     */
    var author: AuthorBusiness? = null

    /**
     * Adds no fields and carries only the shared base values.
     */
    class EmptyBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)


    /**
     * alt and src describe one image, while carousel holds a list of ImageItemBusiness entries;
     * any of the three may be null.
     */
    class NewsBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val alt: String?,
        val src: String?,
        val carousel: List<ImageItemBusiness>?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * elementId is kept as a plain string, and nothing here resolves it.
     */
    class HighlightBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val elementId: String?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * Shares mmId and mmAccountId with LinkBusiness and adds placeholder; all three are nullable
     * strings.
     */
    class CardBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val mmId: String?,
        val mmAccountId: String?,
        val placeholder: String?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * The ranking card: the two teams' tables, each named by its id.
     */
    class MatchBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val type: String?,
        val selectedTeam: String?,
        val localId: String?,
        val localTeam: List<RankingTeamBusiness>?,
        val awayId: String?,
        val awayTeam: List<RankingTeamBusiness>?
    ) : BaseBusiness(id, elementType, date, pinned, title, description) {
        // Like author, it is outside the constructor, so it is null on a new instance until
        // assigned.
        var tags: List<String>? = null
    }

    /**
     * timer is held as a string, and redZone is non-null, so every caller must supply it.
     */
    class NflBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val timer: String?,
        val redZone: Boolean
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * highlight is required and timer is nullable; NflBusiness and EventBusiness hold timer the
     * same way.
     */
    class FlaggedBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val highlight: Boolean,
        val timer: String?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * quote is fully qualified because, inside BaseBusiness, the bare name QuoteBusiness resolves
     * to the nested class below. This list holds the top-level app.les.model.QuoteBusiness, and it
     * is non-null, so a missing list must be passed as empty.
     */
    class VideoBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val quote: List<app.les.model.QuoteBusiness>
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * Adds only a nullable string timer to the shared fields.
     */
    class EventBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val timer: String?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * Unlike the other subclasses, this one holds response types directly. VersusBusiness further
     * down is the scoreboard.
     */
    class ResultBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val stats: List<StatBusiness>,
        val localTeamData: TeamResumResponse?,
        val localTeamResults: List<ResultGameResponse>?,
        val awayTeamData: TeamResumResponse?,
        val awayTeamResults: List<ResultGameResponse>?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * Here home and away are plain strings, while VersusBusiness holds them as TeamScoreBusiness
     * objects.
     */
    class StandingsBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val home: String?,
        val away: String?,
        val leaders: List<LeaderBusiness>?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * team uses TeamResumBusiness, while ResultBusiness uses TeamResumResponse.
     */
    class RankingBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val team: TeamResumBusiness?,
        val results: List<ResultGameBusiness>
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * localTeam and awayTeam share the LineupBusiness type.
     */
    class TableBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val type: String?,
        val selectedTeam: String?,
        val localTeam: List<LineupBusiness>?,
        val awayTeam: List<LineupBusiness>?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * Adds embed to the userId and elementId pair it shares with TextBusiness.
     */
    class ProfileBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val embed: String?,
        val userId: String?,
        val elementId: String?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * Holds the same two identifiers as CardBusiness, without placeholder.
     */
    class LinkBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val mmId: String?,
        val mmAccountId: String?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    class TextBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val userId: String?,
        val elementId: String?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * This nested class is what the bare name QuoteBusiness means inside BaseBusiness, and it is
     * distinct from the top-level one that VideoBusiness lists.
     */
    class QuoteBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val tiktokUrl: String?,
        val tiktokId: String?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * The scoreboard: period names the side whose score is current.
     */
    class VersusBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val period: String?,
        val home: TeamScoreBusiness?,
        val away: TeamScoreBusiness?
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * news is qualified for the same reason as VideoBusiness.quote: the bare name NewsBusiness
     * means the nested subclass above. The list is non-null.
     */
    class GalleryBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val news: List<app.les.model.NewsBusiness>
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * stats is non-null as in ResultBusiness, while home and away are nullable strings as in
     * StandingsBusiness.
     */
    class SummaryBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val home: String?,
        val away: String?,
        val stats: List<StatBusiness>
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

    /**
     * groups is non-null, and each GroupBusiness in it has its own nullable title and scores.
     */
    class GroupsBusiness(
        id: String,
        elementType: String?,
        date: String?,
        pinned: Int?,
        title: String?,
        description: String?,
        val groups: List<GroupBusiness>
    ) : BaseBusiness(id, elementType, date, pinned, title, description)

}
