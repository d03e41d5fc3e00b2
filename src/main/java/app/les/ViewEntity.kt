/*
 * Defines the closed set of card models a list can show, one subclass per kind of card, each
 * carrying only the fields that card needs. Every subclass passes its id up to the shared base,
 * which also holds three text slots that callers can fill in after construction. The live cards
 * hold a MutableLiveData, so their changing value can be updated without building a new entity.
 * Subclasses declared as data classes compare by their constructor properties, while the others
 * compare by identity.
 */
package app.les

import androidx.lifecycle.MutableLiveData
import app.di.AdSlot
import app.group.AdData
import app.model.Competition2
import app.model.MatchInfo
import app.model.MatchStats
import app.model.News
import app.model.Quote
import app.model.RowItem
import app.model.Section
import app.model.Statistics
import app.model.TeamStanding
import app.model.Venue
import com.nordetor.les.data.model.ResultGameResponse
import com.nordetor.les.data.model.TeamResumResponse

/**
 * Because the class is sealed, a `when` over a ViewEntity can cover every subclass without an else
 * branch, and adding a subclass makes such a `when` fail to compile until it handles the new case.
 * Each subclass overrides id with the same value it passes to this constructor, so reading id
 * through the base type returns that value.
 */
sealed class ViewEntity(open val id: String) {

    /**
     * All three slots start as "" and can only be changed through the setters below. A reader
     * therefore sees "" for any slot that was never set.
     */
    var primaryText: String = ""
        private set
    var secondaryText: String = ""
        private set
    var tertiaryText: String = ""
        private set

    /**
     * These setters are the only way outside code can write the text slots. Each one replaces the
     * whole value and does no checking, so "" clears a slot.
     */
    fun setPrimaryText(text: String) {
        primaryText = text
    }

    fun setSecondaryText(text: String) {
        secondaryText = text
    }

    fun setTertiaryText(text: String) {
        tertiaryText = text
    }

    /**
     * Holds two ad slots. adData is nullable, so the card must handle the case where no ad data is
     * attached.
     */
    class AdViewEntity(
        override val id: String,
        val pinned: Boolean,
        val title: String,
        val description: String,
        val firstSlot: AdSlot,
        val secondSlot: AdSlot,
        val adData: AdData?
    ) : ViewEntity(id)

    /**
     * liveScore is the only field here that can change after construction. Observers of it receive
     * each new value, and that value may be null.
     */
    class LiveScoreViewEntity(
        override val id: String,
        val startTime: String,
        val title: String,
        val pinned: Boolean,
        val subtitle: String,
        val venue: String,
        val date: String,
        val status: String,
        val liveScore: MutableLiveData<String?>,
        val endTime: String
    ) : ViewEntity(id)

    class NewsViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val subtitle: String,
        val articles: List<Section>,
        val pinned: Boolean
    ) : ViewEntity(id)

    class LinkViewEntity(
        override val id: String,
        eventId: String,
        val pinned: Boolean,
        val sportResourceId: String,
        val title: String,
        val subtitle: String,
        val link: Competition2
    ) : ViewEntity(id)

    /**
     * As a data class, equals, hashCode and copy use only these seven properties. The base text
     * slots are ignored, so two entities with different primaryText can still be equal.
     */
    data class GoalViewEntity(
        override val id: String,
        val type: String,
        val date: String?,
        val pinned: Boolean,
        val title: String,
        val description: String,
        val minute: String
    ) : ViewEntity(id)

    /**
     * Both teams and both result lists are nullable and independent. A card can therefore have
     * stats but no home team, or a team with no results.
     */
    class TeamMatchViewEntity(
        override val id: String,
        eventId: String,
        val pinned: Boolean,
        val title: String,
        val subtitle: String,
        val stats: List<Statistics>,
        val homeTeam: TeamResumResponse?,
        val homeResults: List<ResultGameResponse>?,
        val visitTeam: TeamResumResponse?,
        val visitResults: List<ResultGameResponse>?,
    ) : ViewEntity(id)

    class GalleryViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val description: String,
        val images: List<RowItem>,
        val pinned: Boolean
    ) : ViewEntity(id)

    class VideoViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val description: String,
        val pinned: Boolean,
        val duration: String,
        val url: String,
        val thumbnail: String
    ) : ViewEntity(id)

    /**
     * Scores are kept as the strings given, with no numeric parsing, so any formatting in them is
     * shown as it is.
     */
    class ScoreboardViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val pinned: Boolean,
        val homeTeam: String,
        val visitTeam: String,
        val homeScore: String,
        val visitScore: String,
        val status: String,
    ) : ViewEntity(id)

    class TimelineViewEntity(
        override val id: String,
        eventId: String,
        val pinned: Boolean,
        val title: String,
        val description: String,
        val venue: Venue,
        val timeline: List<MatchInfo>,
    ) : ViewEntity(id)

    class RankingViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val description: String,
        val footer: String,
        val items: List<Quote>,
        val pinned: Boolean
    ) : ViewEntity(id)

    /**
     * Like LiveScoreViewEntity, the changing value is in liveText and may be null. The rest of the
     * card stays fixed once it is built.
     */
    class LiveTextViewEntity(
        override val id: String,
        val startTime: String,
        val title: String,
        val pinned: Boolean,
        val subtitle: String,
        val venue: String,
        val date: String,
        status: String,
        val liveText: MutableLiveData<String?>
    ) : ViewEntity(id)

    class PlayerViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val pinned: Boolean,
        subtitle: String,
        date: String,
        val player: News
    ) : ViewEntity(id)

    class PlayersViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val description: String,
        val footer: String,
        val players: List<News>,
        val pinned: Boolean
    ) : ViewEntity(id)

    class PlaceholderViewEntity(
        override val id: String,
        eventId: String
    ) : ViewEntity(id)

    class EventViewEntity(
        override val id: String,
        val startTime: String,
        val title: String,
        val pinned: Boolean,
        val subtitle: String,
        val description: String,
        val venue: String,
        val date: String,
        val status: String,
        val endTime: String
    ) : ViewEntity(id)

    class ActionViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val description: String,
        val pinned: Boolean,
        val actionText: String,
        val actionUrl: String
    ) : ViewEntity(id)

    class GridViewEntity(
        override val id: String,
        eventId: String,
        val pinned: Boolean,
        val title: String,
        val description: String,
        val period: String,
        val footer: String,
        val entries: List<MatchStats>
    ) : ViewEntity(id)

    class ItemViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val pinned: Boolean,
        subtitle: String,
        date: String,
        val item: Quote
    ) : ViewEntity(id)

    /**
     * Has the same seven properties as GoalViewEntity, but its generated equals also checks the
     * class. A GenericViewEntity is never equal to a GoalViewEntity or a DefaultViewEntity that
     * holds the same values.
     */
    data class GenericViewEntity(
        override val id: String,
        val type: String,
        val date: String?,
        val pinned: Boolean,
        val title: String,
        val description: String,
        val minute: String
    ) : ViewEntity(id)

    class CarouselViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val description: String,
        val footer: String,
        val items: List<TeamStanding>,
        val pinned: Boolean
    ) : ViewEntity(id)

    /**
     * Same shape as GenericViewEntity and GoalViewEntity. Being a separate class lets a `when`
     * tell these cases apart.
     */
    data class DefaultViewEntity(
        override val id: String,
        val type: String,
        val date: String?,
        val pinned: Boolean,
        val title: String,
        val description: String,
        val minute: String
    ) : ViewEntity(id)

    class StandingsViewEntity(
        override val id: String,
        eventId: String,
        val pinned: Boolean,
        val type: String,
        val title: String,
        val status: String,
        val date: String,
        val rows: List<Statistics>,
        val subtitle: String,
        val season: String,
        val group: String
    ) : ViewEntity(id)

    /**
     * The text and post cards of FeedAdapter: the author texts, the date, the pinned flag and the
     * entry's type.
     */
    data class TextViewEntity(
        override val id: String,
        val type: String,
        val date: String?,
        val pinned: Boolean
    ) : ViewEntity(id)

    /**
     * Carries the same four fields as TextViewEntity, but as a separate type so the two cards can
     * be handled differently.
     */
    data class PostViewEntity(
        override val id: String,
        val type: String,
        val date: String?,
        val pinned: Boolean
    ) : ViewEntity(id)

    /**
     * Its only property is id, so two AdContainers with the same id are equal and share a
     * hashCode.
     */
    data class AdContainer(override val id: String) : ViewEntity(id)

    class HighlightViewEntity(
        override val id: String,
        eventId: String,
        val title: String,
        val description: String,
        val pinned: Boolean,
        val url: String,
        val duration: String,
        val thumbnail: String
    ) : ViewEntity(id)

    /**
     * Does not override id and is not a data class. Two EmptyViewEntity instances with the same id
     * are still not equal.
     */
    class EmptyViewEntity(id: String) : ViewEntity(id)

    /**
     * Adds redZone to the generic fields. The flag takes part in equals and copy, so entities that
     * differ only in redZone are not equal.
     */
    data class GenericNflViewEntity(
        override val id: String,
        val type: String,
        val date: String?,
        val pinned: Boolean,
        val title: String,
        val description: String,
        val minute: String,
        val redZone: Boolean
    ) : ViewEntity(id)

    /**
     * Adds highlight to the generic fields. Like redZone above, it takes part in equality and
     * copy.
     */
    data class GenericJJOOViewEntity(
        override val id: String,
        val type: String,
        val date: String?,
        val pinned: Boolean,
        val title: String,
        val description: String,
        val minute: String,
        val highlight: Boolean
    ) : ViewEntity(id)
}
