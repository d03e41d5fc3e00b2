package app.les.model

import app.group.AdData
import com.nordetor.les.data.model.ResultGameResponse
import com.nordetor.les.data.model.TeamResumResponse

/**
 * Every subclass passes the six shared fields positionally, in this same order. None of these
 * classes is a data class, so equals compares identity, not content.
 */
abstract class BaseBusiness(
    val title: String?,
    val subtitle: String?,
    val publishedAt: Long?,
    val premium: Boolean?,
    val slug: String?,
    val summary: String?,
) {
    /**
     * author is not a constructor argument. It stays null until assigned after construction.
     */
    var author: AuthorBusiness? = null

    /**
     * This adds no fields of its own, only the six shared ones.
     */
    class EmptyBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)


    class NewsBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val headline: String?,
        val lead: String?,
        val images: List<ImageItemBusiness>?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class HighlightBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val text: String?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class CardBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val heading: String?,
        val subheading: String?,
        val body: String?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    /**
     * attendance sits between homeLineup and awayLineup, so positional calls must follow that
     * order.
     */
    class MatchBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val venue: String?,
        val homeScore: Int?,
        val awayScore: Int?,
        val homeLineup: List<RankingTeamBusiness>?,
        val attendance: Int?,
        val awayLineup: List<RankingTeamBusiness>?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary) {
        // tags is set after construction and stays null until then.
        var tags: List<String>? = null
    }

    class LiveBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val url: String?,
        val live: Boolean?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class FlaggedBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val url: String?,
        val highlighted: Boolean?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class VideoBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val items: List<VideoItemBusiness>?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class TitleBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val heading: String?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    /**
     * Unlike the other subclasses, this one holds response types directly. ResultsBusiness further
     * down is a separate class.
     */
    class ResultBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val events: List<StatBusiness>?,
        val homeTeam: TeamResumResponse?,
        val homeGames: List<ResultGameResponse>?,
        val awayTeam: TeamResumResponse?,
        val awayGames: List<ResultGameResponse>?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class StandingsBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val league: String?,
        val season: String?,
        val entries: List<LeaderBusiness>?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    /**
     * header uses TeamResumBusiness, while ResultBusiness uses TeamResumResponse.
     */
    class RankingBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val header: TeamResumBusiness?,
        val rows: List<ResultGameBusiness>?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    /**
     * columns and rows share the LineupBusiness type.
     */
    class TableBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val heading: String?,
        val position: Int?,
        val columns: List<LineupBusiness>?,
        val rows: List<LineupBusiness>?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class ProfileBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val headline: String?,
        val photo: String?,
        val caption: String?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class LinkBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val url: String?,
        val label: String?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class TextBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val text: String?,
        val url: String?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class QuoteBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val authorName: String?,
        val text: String?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    /**
     * Differs from ResultBusiness by one letter. profile is typed AdData.
     */
    class ResultsBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val profile: AdData?,
        val team: TeamScoreBusiness?,
        val opponent: TeamScoreBusiness?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class GalleryBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val items: List<GalleryItemBusiness>?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class StatGroupBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val label: String?,
        val value: String?,
        val entries: List<StatBusiness>?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

    class GroupsBusiness(
        title: String?,
        subtitle: String?,
        publishedAt: Long?,
        premium: Boolean?,
        slug: String?,
        summary: String?,
        val groups: List<GroupBusiness>?
    ) : BaseBusiness(title, subtitle, publishedAt, premium, slug, summary)

}
