package com.cyratra.android.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.les.ViewEntity
import app.model.News
import app.model.Quote
import app.model.Statistics
import app.les.model.BaseBusiness
import app.les2.HeaderStyle
import app.les2.LESViewConfig
import app.model.TeamStanding
import app.model.Competition2
import app.model.Section
import app.model.RowItem
import app.model.MatchStats
import app.model.MatchInfo
import app.model.Venue
import app.group.AdData
import app.les2.Language
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object AppUtils {

    /**
     * Maps one live-text card to the entity its holder shows. A card kind the config hides, or one
     * no held entity carries yet, becomes a placeholder, which the LES drops. The author goes to
     * the texts the author header reads: name, role, photo. Tweets and TikToks are handed to
     * [onTwitter] and [onTikTok], which fetch their embeds.
     */
    fun buildSportsItem(
        card: BaseBusiness,
        adsEnabled: Boolean,
        config: LESViewConfig?,
        headerStyle: HeaderStyle?,
        context: Context,
        onTwitter: (ViewEntity.LiveScoreViewEntity) -> Unit,
        onTikTok: (ViewEntity.LiveTextViewEntity) -> Unit,
        dateFormat: String
    ): ViewEntity {
        val type = card.elementType.orEmpty()
        if (config?.hidenCards?.contains(type) == true) return ViewEntity.PlaceholderViewEntity(card.id, type)
        val date = card.date?.let { formatDate(it, dateFormat) }
        val pinned = card.pinned == 1
        val title = card.title.orEmpty()
        val description = card.description.orEmpty()
        val item = when (card) {
            is BaseBusiness.EventBusiness -> when (type) {
                "goal" -> ViewEntity.GoalViewEntity(card.id, type, date, pinned, title, description, card.timer.orEmpty())
                "default" -> ViewEntity.DefaultViewEntity(card.id, type, date, pinned, title, description, card.timer.orEmpty())
                else -> ViewEntity.GenericViewEntity(card.id, type, date, pinned, title, description, card.timer.orEmpty())
            }
            is BaseBusiness.NflBusiness ->
                ViewEntity.GenericNflViewEntity(card.id, type, date, pinned, title, description, card.timer.orEmpty(), card.redZone)
            is BaseBusiness.FlaggedBusiness ->
                ViewEntity.GenericJJOOViewEntity(card.id, type, date, pinned, title, description, card.timer.orEmpty(), card.highlight)
            // The embed cards: the date, then the title over the description, and the embed's id
            is BaseBusiness.ProfileBusiness -> ViewEntity.EventViewEntity(
                card.id, card.elementId.orEmpty(), date.orEmpty(), pinned, title, description, description, date.orEmpty(),
                card.embed.orEmpty(), card.userId.orEmpty()
            )
            is BaseBusiness.TextBusiness -> ViewEntity.LiveScoreViewEntity(
                card.id, card.elementId.orEmpty(), date.orEmpty(), pinned, title, description, date.orEmpty(), type,
                MutableLiveData<String?>(), card.userId.orEmpty()
            ).also(onTwitter)
            is BaseBusiness.QuoteBusiness -> ViewEntity.LiveTextViewEntity(
                card.id, card.tiktokId.orEmpty(), date.orEmpty(), pinned, title, description, date.orEmpty(), type,
                MutableLiveData<String?>()
            ).also(onTikTok)
            // The video card: the date, the title over the description, the placeholder image, then the
            // video's id and account, which its click hands to the video action
            is BaseBusiness.CardBusiness -> ViewEntity.ScoreboardViewEntity(
                card.id, type, date.orEmpty(), pinned, title, description, card.placeholder.orEmpty(), card.mmId.orEmpty(), card.mmAccountId.orEmpty()
            )
            // The image card: the title over the description, the date, the image's caption and
            // address; with a carousel, the images card: the date, the title, the description and its images
            is BaseBusiness.NewsBusiness -> if (card.carousel.isNullOrEmpty()) ViewEntity.VideoViewEntity(
                card.id, type, title, description, pinned, date.orEmpty(), card.alt.orEmpty(), card.src.orEmpty()
            ) else ViewEntity.CarouselViewEntity(card.id, type, date.orEmpty(), description, title, card.carousel.map(::TeamStanding), pinned)
            // The audio card: the title over the description, the date, then the audio's id and
            // account, which its click hands to the audio action
            is BaseBusiness.LinkBusiness -> ViewEntity.HighlightViewEntity(
                card.id, type, date.orEmpty(), title, pinned, description, card.mmId.orEmpty(), card.mmAccountId.orEmpty()
            )
            // The stats card: the title over the description, the two teams' emblems and the stats rows
            is BaseBusiness.SummaryBusiness -> ViewEntity.StandingsViewEntity(
                card.id, type, pinned, type, title, type, date.orEmpty(), card.stats.map(::Statistics), description,
                card.home.orEmpty(), card.away.orEmpty()
            )
            // The quote card: the title, the description over the date, and its quotes
            is BaseBusiness.VideoBusiness ->
                ViewEntity.RankingViewEntity(card.id, type, title, description, date.orEmpty(), card.quote.map(::Quote), pinned)
            // The news card: the title, the description over the date, and its news
            is BaseBusiness.GalleryBusiness ->
                ViewEntity.PlayersViewEntity(card.id, type, title, description, date.orEmpty(), card.news.map(::News), pinned)
            // The YouTube card: the title, the description and the video's id
            is BaseBusiness.HighlightBusiness ->
                ViewEntity.ActionViewEntity(card.id, type, title, description, pinned, date.orEmpty(), card.elementId.orEmpty())
            // The line-up card: the title over the description, and the line-up of the team whose id
            // selectedTeam names (the first team's when it names none)
            is BaseBusiness.TableBusiness -> {
                val teams = card.localTeam.orEmpty() + card.awayTeam.orEmpty()
                val team = teams.firstOrNull { it.id.toString() == card.selectedTeam } ?: teams.firstOrNull()
                    ?: return ViewEntity.PlaceholderViewEntity(card.id, type)
                ViewEntity.LinkViewEntity(card.id, type, pinned, date.orEmpty(), title, description, Competition2(team))
            }
            // The results-list card: the title over the description, and its groups of results
            is BaseBusiness.GroupsBusiness ->
                ViewEntity.NewsViewEntity(card.id, type, title, description, card.groups.map(::Section), pinned)
            // The scoreboard: the title over the description, each team's name, score, penalties and
            // emblem, and the side whose score is current (period: local or away)
            is BaseBusiness.VersusBusiness -> ViewEntity.AdViewEntity(
                card.id, pinned, title, description, card.home ?: return ViewEntity.PlaceholderViewEntity(card.id, type),
                card.away ?: return ViewEntity.PlaceholderViewEntity(card.id, type),
                AdData.values().firstOrNull { it.name.equals(card.period, ignoreCase = true) }
            )
            // The ranking card: the title over the description, and under the column header the table
            // of the team whose id selectedTeam names (the local team's when it names none), its row marked
            is BaseBusiness.MatchBusiness -> {
                val selected = card.selectedTeam ?: card.localId
                val table = (if (selected == card.awayId) card.awayTeam else card.localTeam).orEmpty()
                val rows = listOf(RowItem.HeaderRow(context, headerStyle?.language ?: Language.ES)) +
                    table.map { RowItem.ResultRow(it, it.id.toString() == selected) }
                ViewEntity.GalleryViewEntity(card.id, type, title, description, rows, pinned)
            }
            // The compare card: the title over the description, the two teams' emblems, the stats
            // rows and each team's last results
            is BaseBusiness.ResultBusiness -> ViewEntity.TeamMatchViewEntity(
                card.id, type, pinned, title, description, card.stats.map(::Statistics),
                card.localTeamData, card.localTeamResults, card.awayTeamData, card.awayTeamResults
            )
            // The leaders card: the title over the description (period), the two teams' emblems
            // (description and footer) and each leader's two players
            is BaseBusiness.StandingsBusiness -> ViewEntity.GridViewEntity(
                card.id, type, pinned, title, card.home.orEmpty(), description, card.away.orEmpty(),
                card.leaders.orEmpty().map(::MatchStats)
            )
            // The last-results card: the title over the description, the team's emblem, and its
            // results, each told from the team's side
            is BaseBusiness.RankingBusiness -> ViewEntity.TimelineViewEntity(
                card.id, type, pinned, title, description, card.team?.let(::Venue) ?: Venue(""),
                card.results.map { MatchInfo(it, card.team?.id) }
            )
            is BaseBusiness.EmptyBusiness ->
                ViewEntity.DefaultViewEntity(card.id, type, date, pinned, title, description, "")
            else -> return ViewEntity.PlaceholderViewEntity(card.id, type)
        }
        card.author?.let {
            item.setSecondaryText(it.name)
            item.setPrimaryText(it.details)
            item.setTertiaryText(it.photo)
        }
        return item
    }

    // The feed's dates are UTC ISO-8601 stamps; one that doesn't parse is shown as it comes.
    private fun formatDate(date: String, format: String): String = try {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        SimpleDateFormat(format, Locale.getDefault()).format(parser.parse(date)!!)
    } catch (e: Exception) {
        date
    }
}
