/*
 * Models every row kind a feed can show as one nested data class under a common base that holds a
 * view type number and an id. Each concrete class passes a fixed view type to the base
 * constructor, and the values 1 through 27 are each used by exactly one class, so the number alone
 * identifies the kind. NewArticle is the only intermediate layer: it holds the fields its two
 * article layouts share, and each subclass supplies its own constant. Match rows are split by
 * sport and by state (not started, live, finished), and each split gets its own class and number.
 */
package app.feed.items

import app.score.ScoreSponsorshipBO
import app.sport.model.TennisScore
import app.sports.model.Video
import app.stories3.AreaStories
import audio.player.AudioItem

/**
 * Both properties are open so that each data subclass can redeclare id as its own constructor
 * property, which puts id into the generated equals, hashCode, toString and copy. Because the
 * subclass property overrides the base one, reading id on any item returns the subclass value, not
 * the argument handed to this constructor.
 */
abstract class FeedItem(open val viewType: Int, open val id: String) {

    /**
     * View type 4; the video list is nullable, so callers must handle both a missing list and an
     * empty one.
     */
    data class CarousselVideo(
        override val id: String,
        val videos: List<VideosVO>?
    ) : FeedItem(4, id)

    /**
     * View type 12; showPlayButton is nullable, so false and unknown are separate states here.
     */
    data class PhotoMatch(
        override val id: String,
        val uri: String,
        val uriAlbum: String,
        val title: String,
        val showPlayButton: Boolean?,
        val type: Int,
        val videoElement: Video?,
        val isInternalContent: Boolean
    ) : FeedItem(12, id)

    data class SectionNew(
        override val id: String,
        val section: String,
        val title: String
    ) : FeedItem(1, id)

    /**
     * View type 3; itemPosition is a required Int while the content URL and section may be null.
     */
    data class RobaAd(
        override val id: String,
        val contentUrl: String?,
        val itemSection: String?,
        val itemPosition: Int
    ) : FeedItem(3, id)

    /**
     * View type 5; holds a URL and a max count in place of loaded videos, unlike CarousselVideo.
     */
    data class CarousselVideoTemp(
        override val id: String,
        val url: String,
        val max: Int
    ) : FeedItem(5, id)

    /**
     * View type 13; isInternalContent has no default here, while OpinionMiniCoverBody defaults it
     * to true.
     */
    data class OpinionBigNew(
        override val id: String,
        val authorPhoto: String,
        val authorName: String,
        val title: String?,
        val itemPosition: Int,
        val uri: String,
        val publishDate: String = "",
        val isInternalContent: Boolean
    ) : FeedItem(13, id)

    /**
     * View type 14; it is the only opinion class whose section and isInternalContent both have
     * defaults, so callers may omit them.
     */
    data class OpinionMiniCoverBody(
        override val id: String,
        val authorPhoto: String,
        val authorName: String,
        val title: String?,
        val itemPosition: Int,
        val uri: String,
        val publishDate: String = "",
        val section: String? = "opinion-portada",
        val isInternalContent: Boolean = true
    ) : FeedItem(14, id)

    /**
     * View type 11; section is required but nullable, and this class has no isInternalContent
     * field at all.
     */
    data class NewOpinion(
        override val id: String,
        val authorPhoto: String,
        val authorName: String,
        val title: String?,
        val itemPosition: Int,
        val uri: String,
        val publishDate: String = "",
        val section: String?
    ) : FeedItem(11, id)

    data class AsVideo(
        override val id: String,
        val title: String,
        val caption: String,
        val uri: String,
        val photo: String,
        val video: Video?,
        val isInternalContent: Boolean,
    ) : FeedItem(15, id)

    /**
     * View type 16; type defaults to 3 and isInternalContent to true, so a gallery image needs
     * only its id, photo, title, caption and uri.
     */
    data class GalleryImage(
        override val id: String,
        val photo: String,
        val title: String,
        val caption: String,
        val uri: String,
        val type: Int = 3,
        val isInternalContent: Boolean = true
    ) : FeedItem(16, id)

    /**
     * View type 2; carries both isManualScoreBoard and isFinished flags instead of full team and
     * score data.
     */
    data class NewMatchHeader(
        override val id: String,
        val featured: String,
        val title: String?,
        val section: String?,
        val uri: String,
        val isInternalContent: Boolean,
        val isManualScoreBoard: Boolean,
        val isFinished: Boolean
    ) : FeedItem(2, id)

    /**
     * viewType is final here, so subclasses cannot override it and must pass their constant
     * through this constructor. The other fields are open so each data subclass can redeclare
     * them, which puts them into its generated equals and copy.
     */
    abstract class NewArticle(
        final override val viewType: Int,
        override val id: String,
        open val photo: String,
        open val showPlayButton: Boolean?,
        open val title: String?,
        open val section: String?,
        open val uri: String,
        open val video: Video?,
        open val type: Int,
        open val isInternalContent: Boolean,
        open val audio: AudioItem?,
        open val audioId: String
    ) : FeedItem(viewType, id) {

        // View type 7; every field is required, including audio, which is nullable but has no
        // default.
        data class BigNew(
            override val id: String,
            override val photo: String,
            override val showPlayButton: Boolean?,
            override val title: String?,
            override val section: String?,
            override val uri: String,
            override val video: Video?,
            override val type: Int,
            override val isInternalContent: Boolean,
            override val audio: AudioItem?,
            override val audioId: String
        ) : NewArticle(7, id, photo, showPlayButton, title, section, uri, video, type, isInternalContent, audio, audioId)

        // View type 6; the only NewArticle subclass where audio defaults to null, so callers may
        // leave it out.
        data class NormalNew(
            override val id: String,
            override val photo: String,
            override val showPlayButton: Boolean?,
            override val title: String?,
            override val section: String?,
            override val uri: String,
            override val video: Video?,
            override val type: Int,
            override val isInternalContent: Boolean,
            override val audio: AudioItem? = null,
            override val audioId: String
        ) : NewArticle(6, id, photo, showPlayButton, title, section, uri, video, type, isInternalContent, null, audioId)
    }

    /**
     * View type 26; the id defaults to a fixed value, so two instances built with no arguments are
     * equal.
     */
    data class CarouselStoriesTemp(override val id: String = "StoriesTemp") : FeedItem(26, id)

    data class VerticalVideo(
        override val id: String,
        val section: String?,
        val title: String?,
        val video: Video,
        val photo: String,
        val uri: String
    ) : FeedItem(27, id)

    /**
     * View type 25; the data class would normally compare all four fields, but the overrides below
     * narrow identity to id alone.
     */
    data class CarouselStories(
        override val id: String,
        val maxNumber: Int,
        val titleCTA: String,
        val stories: AreaStories
    ) : FeedItem(25, id) {
        // Two story carousels count as equal when their ids match.
        override fun equals(data: Any?): Boolean {
            // For example, two instances with the same id but maxNumber 5 and 10, or different
            // stories, are equal. A change to the carousel content alone does not make it compare
            // as different.
            return data is CarouselStories && data.id == this.id
        }

        /**
         * Hashes only id so that it stays consistent with equals; including any other field would
         * let equal objects land in different hash buckets.
         */
        override fun hashCode(): Int = id.hashCode()
    }

    /**
     * View type 17; image height and width are kept as nullable strings, not numbers.
     */
    data class PromoPill(
        override val id: String,
        val target_url: String?,
        val image_url: String?,
        val image_alt_url: String?,
        val image_height: String?,
        val image_width: String?,
        val itemSection: String?,
    ) : FeedItem(17, id)

    /**
     * View type 24; the id parameter defaults to the same value passed to the base, and an
     * overridden id still wins when read.
     */
    data class CrossLinkBanner(
        override val id: String = "CrossLinkHeader",
        val url: String,
        val images: Map<String, String>
    ) : FeedItem(24, "CrossLinkHeader")

    /**
     * View type 8; every field except isInternalContent has a default, and isManualScoreBoard
     * defaults to true while isDelayed defaults to false.
     */
    data class MatchNewNotStarted(
        override val id: String = "",
        val teamLocal: String = "",
        val teamVisitor: String = "",
        val date: String = "",
        val featured: String = "",
        val visitorLogo: String? = "",
        val localLogo: String? = "",
        val localId: String = "",
        val visitorId: String = "",
        val title: String = "",
        val isInternalContent: Boolean,
        val uri: String = "",
        val sportName: String? = "",
        val nameCompetition: String = "",
        val competitionNameNorm: String = "",
        val urlRetransmission: String? = "",
        val sponsorship: ScoreSponsorshipBO = ScoreSponsorshipBO(),
        val isDelayed: Boolean = false,
        val isManualScoreBoard: Boolean = true
    ) : FeedItem(8, id)

    /**
     * View type 9; every field has a default, so MatchNewFinished() builds an empty item. The
     * penalty fields sit beside the regular score.
     */
    data class MatchNewFinished(
        override val id: String = "",
        val teamLocal: String = "",
        val teamVisitor: String = "",
        val scoreVisitor: String = "",
        val scoreLocal: String = "",
        val penaltiesLocal: String = "",
        val penaltiesVisitor: String = "",
        val visitorLogo: String? = "",
        val localLogo: String? = "",
        val localId: String = "",
        val visitorId: String = "",
        val title: String = "",
        val isInternalContent: Boolean = false,
        val uri: String = "",
        val sportName: String? = "",
        val competitionNameNorm: String = "",
        val nameCompetition: String = "",
        val urlRetransmission: String? = "",
        val sponsorship: ScoreSponsorshipBO = ScoreSponsorshipBO()
    ) : FeedItem(9, id)

    /**
     * View type 10; no field has a default, and the match period is typed as MatchState rather
     * than a string.
     */
    data class MatchNewOnlive(
        override val id: String,
        val title: String,
        val uri: String,
        val localId: String,
        val visitorId: String,
        val isInternalContent: Boolean,
        val localName: String,
        val localEmblem: String,
        val localGoals: String,
        val localPenalties: String,
        val visitorName: String,
        val visitorEmblem: String,
        val visitorGoals: String,
        val visitorPenalties: String,
        val minutes: String,
        val part: MatchState,
        val sportName: String?,
        val nameCompetition: String,
        val competitionNameNorm: String,
        val urlRetransmission: String?,
        val sponsorship: ScoreSponsorshipBO
    ) : FeedItem(10, id)

    /**
     * View type 18; score and state are nullable because a match that has not started may have
     * neither.
     */
    data class TennisMatchNewNotStarted(
        override val id: String,
        val nameLocal: String,
        val nameVisitor: String,
        val score: TennisScore?,
        val state: Int?,
        val maxSets: Int?,
        val date: String?,
        val visitorLogo: String?,
        val localLogo: String?,
        val localId: String,
        val visitorId: String,
        val title: String,
        val isInternalContent: Boolean,
        val featured: String,
        val uri: String,
        val sportName: String?,
        val competitionNameNorm: String,
        val nameCompetition: String,
        val urlRetransmission: String?,
        val isManualScoreBoard: Boolean
    ) : FeedItem(18, id)

    /**
     * View type 20; it has the same fields as TennisMatchNewFinished, so only the class and view
     * type tell a live match from a finished one.
     */
    data class TennisMatchNewOnlive(
        override val id: String,
        val nameLocal: String,
        val nameVisitor: String,
        val maxSets: Int?,
        val date: String?,
        val score: TennisScore?,
        val visitorLogo: String?,
        val localLogo: String?,
        val localId: String,
        val visitorId: String,
        val title: String,
        val isInternalContent: Boolean,
        val uri: String,
        val sportName: String?,
        val competitionNameNorm: String,
        val nameCompetition: String,
        val urlRetransmission: String?,
    ) : FeedItem(20, id)

    /**
     * View type 19; although the fields match the live variant, instances of the two classes are
     * never equal because data class equals checks the class.
     */
    data class TennisMatchNewFinished(
        override val id: String,
        val nameLocal: String,
        val nameVisitor: String,
        val maxSets: Int?,
        val date: String?,
        val score: TennisScore?,
        val visitorLogo: String?,
        val localLogo: String?,
        val localId: String,
        val visitorId: String,
        val title: String,
        val isInternalContent: Boolean,
        val uri: String,
        val sportName: String?,
        val competitionNameNorm: String,
        val nameCompetition: String,
        val urlRetransmission: String?,
    ) : FeedItem(19, id)

    /**
     * View type 22; like MatchNewFinished, every field defaults, but there are no penalty fields.
     */
    data class BasketMatchNewFinished(
        override val id: String = "",
        val teamLocal: String = "",
        val teamVisitor: String = "",
        val scoreVisitor: String = "",
        val scoreLocal: String = "",
        val visitorLogo: String? = "",
        val localLogo: String? = "",
        val localId: String = "",
        val visitorId: String = "",
        val title: String = "",
        val isInternalContent: Boolean = false,
        val uri: String = "",
        val sportName: String? = "",
        val competitionNameNorm: String = "",
        val nameCompetition: String = "",
        val urlRetransmission: String? = "",
    ) : FeedItem(22, id)

    /**
     * View type 21; the state field is a nullable string, unlike the Int state used by
     * TennisMatchNewNotStarted.
     */
    data class BasketMatchNewNotStarted(
        override val id: String,
        val teamLocal: String,
        val teamVisitor: String,
        val date: String,
        val state: String?,
        val featured: String,
        val visitorLogo: String?,
        val localLogo: String?,
        val localId: String,
        val visitorId: String,
        val title: String,
        val isInternalContent: Boolean,
        val uri: String,
        val sportName: String?,
        val nameCompetition: String,
        val competitionNameNorm: String,
        val urlRetransmission: String?,
        val isManualScoreBoard: Boolean,
    ) : FeedItem(21, id)

    /**
     * View type 23; part and state are plain strings, unlike MatchNewOnlive's MatchState, and the
     * goals fields hold the basketball score.
     */
    data class BasketMatchNewOnlive(
        override val id: String,
        val title: String,
        val uri: String,
        val localId: String,
        val visitorId: String,
        val isInternalContent: Boolean,
        val localName: String,
        val localEmblem: String,
        val localGoals: String,
        val visitorName: String,
        val visitorEmblem: String,
        val visitorGoals: String,
        val part: String,
        val state: String,
        val sportName: String?,
        val nameCompetition: String,
        val competitionNameNorm: String,
        val urlRetransmission: String?,
    ) : FeedItem(23, id)
}
