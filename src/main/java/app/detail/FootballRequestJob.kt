/*
 * Polls live data for a football match and rebuilds the detail screen's scoreboard, chronicle
 * table and ad rows on each pass. run first sets the shared refresh delay if it is unset and loads
 * related news grouped by type. It then loops: each pass fetches live data, stores the parsed
 * status in the caller's statusRef, rebuilds the view model's chronicleRows and contentItems, and
 * posts a combined state. It ends with a joined coroutine that may add an ad and then sleeps. The
 * loop is keyed to the view model's lastRequestTime: a newer run overwrites it and stops older
 * loops, and a finished match or a non-positive delay zeroes it.
 */
package app.detail

import androidx.lifecycle.viewModelScope
import app.article.ArticleItem
import app.article.ChronicleRow
import app.article.ChronicleTableBuilder
import app.article.HeaderItem
import app.article.TitleComparator
import app.article.TitleOrderComparator
import app.detail.state.DetailState
import app.helpers.containsMatching
import app.sports.model.LiveStatus
import app.sports.model.RelatedNewsType
import app.sports.model.Section
import app.util.Result
import either.Either
import es.braratra.comments.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * statusRef is shared with the caller, which can read the latest parsed LiveStatus while the loop
 * runs; forceRefresh seeds the fallback refresh flag used when a live fetch fails.
 */
class FootballRequestJob(
    private val viewModel: DetailViewModel,
    private val forceRefresh: Boolean,
    private val matchId: String,
    private val competitionId: String,
    private val statusRef: Ref.ObjectRef<LiveStatus>
) {
    /**
     * Suspends until the polling loop ends, which happens only when lastRequestTime changes from
     * the value stamped here.
     */
    suspend fun run(scope: CoroutineScope) {
        val vm = viewModel

        // A negative value marks the delay as unset, so getCount is read once and shared by every
        // job; it is treated as seconds, so a count of 30 gives 30000 ms between polls.
        if (DetailViewModel.refreshDelay < 0L) {
            DetailViewModel.refreshDelay = vm.api.getCount().toLong() * 1000L
        }

        val requestTime = System.currentTimeMillis()
        // Stamping the view model makes any earlier job's loop condition false on its next check,
        // leaving only this job polling.
        vm.lastRequestTime = requestTime
        // Starts as forceRefresh and is cleared after the first successful live fetch, so the
        // fallback list updates for failed fetches happen only until live data has arrived.
        val refresh = Ref.BooleanRef().apply { element = forceRefresh }

        val competitionsEditionId = vm.preferences.saveSelectedText("selected_edition_id") ?: ""

        // A failed result gives an empty map, so no related-news header is added later.
        val eventsResult = vm.api.getEventsByGroup(matchId, competitionsEditionId)
        // Keyed by the type's ordinal, so two events of the same type keep only the later content;
        // entries are then reordered by the view model's sortKey for that type and rebuilt into an
        // insertion-ordered map.
        val competitionGroup = (if (eventsResult is Result.Success) eventsResult.value else null)
            ?.associate { event -> event.type.ordinal to event.content }
            .orEmpty()
            .toList()
            .sortedBy { entry -> vm.sortKey(RelatedNewsType.values()[entry.first]) }
            .toMap()

        // Keeps requesting as long as no newer request has been started
        while (requestTime == vm.lastRequestTime) {
            // Called on every pass, so the live data and everything derived from it is refetched
            // each time the loop wakes.
            val liveResult = vm.api.saveConfiguration(matchId, competitionId)

            (if (liveResult is Result.Success) liveResult.value else null)?.let {
                // The status is matched by enum name against the value's matchId field; no match
                // gives UNKNOWN, which also keeps the loop running, since only "FINISHED" stops
                // it.
                statusRef.element = LiveStatus.values()
                    .find { status -> status.name == it.matchId } ?: LiveStatus.UNKNOWN

                // When isHeader is false, a successful fetch only updates statusRef and leaves the
                // lists and the refresh flag as they were.
                if (vm.isHeader()) {
                    val nbo = vm.newsDetail
                    val sport = nbo?.section

                    // Only a FOOTBALL section builds rows; any other section, or a missing
                    // newsDetail, clears the chronicle to an empty list.
                    val chronicleRows = when (sport) {
                        Section.FOOTBALL -> {
                            val rows = ArrayList<ChronicleRow>()
                            // Row order is fixed: separator, home header and rows, visitor header
                            // and rows, then the optional substitutions, goals, cards and
                            // standings blocks, each added only when it has data.
                            rows.add(ChronicleRow.Separator(0))

                            rows.add(
                                ChronicleRow.TeamHeader(
                                    it.localTeam.teamId,
                                    it.localTeam.teamName,
                                    it.localTeam.emblem,
                                    isHome = true
                                )
                            )
                            // buildRows appends the team's rows to the same list, so it must run
                            // between that team's header and the next one.
                            ChronicleTableBuilder.buildRows(rows, it.localTeam)

                            rows.add(
                                ChronicleRow.TeamHeader(
                                    it.visitorTeam.teamId,
                                    it.visitorTeam.teamName,
                                    it.visitorTeam.emblem,
                                    isHome = false
                                )
                            )
                            ChronicleTableBuilder.buildRows(rows, it.visitorTeam)

                            // The substitutions block appears when any player on either side has a
                            // replacement, and it lists both squads together, home players first.
                            if (it.localTeam.players.any { player -> player.replacement != null } ||
                                it.visitorTeam.players.any { player -> player.replacement != null }
                            ) {
                                rows.add(
                                    ChronicleRow.SectionTitle(
                                        "cambios",
                                        R.string.switches,
                                        false
                                    )
                                )
                                rows.add(
                                    ChronicleRow.SwitchesDescription(
                                        it.localTeam.players + it.visitorTeam.players
                                    )
                                )
                            }

                            // Goals are passed per side rather than merged, so the description can
                            // keep home and visitor apart.
                            if (it.localTeam.goals.isNotEmpty() || it.visitorTeam.goals.isNotEmpty()) {
                                rows.add(
                                    ChronicleRow.SectionTitle(
                                        "goles",
                                        R.string.goals,
                                        false
                                    )
                                )
                                rows.add(
                                    ChronicleRow.GoalsDescription(
                                        it.localTeam.goals,
                                        it.visitorTeam.goals
                                    )
                                )
                            }

                            // Cards from both sides are merged, home first, and passed with the
                            // referees.
                            if (it.localTeam.cards.isNotEmpty() || it.visitorTeam.cards.isNotEmpty()) {
                                rows.add(
                                    ChronicleRow.SectionTitle(
                                        "tarjetas",
                                        R.string.cards,
                                        false
                                    )
                                )
                                rows.add(
                                    ChronicleRow.CardsDescription(
                                        it.localTeam.cards + it.visitorTeam.cards,
                                        it.referees
                                    )
                                )
                            }

                            val localClassification = it.classifications?.localTeams
                            val visitorClassification = it.classifications?.awayTeams

                            // The outer check skips the whole standings block when both tables are
                            // null or empty; the inner checks then add each side's table
                            // separately.
                            if (!localClassification.isNullOrEmpty() || !visitorClassification.isNullOrEmpty()) {
                                // Only the home table brings the separator and the section title,
                                // so when only the away table exists it appears under a
                                // RankingHeader without a title.
                                if (it.classifications?.localTeams?.isNotEmpty() == true) {
                                    rows.add(ChronicleRow.Separator(0))
                                    rows.add(
                                        ChronicleRow.SectionTitle(
                                            "classification",
                                            R.string.clasification,
                                            true
                                        )
                                    )
                                    rows.add(
                                        ChronicleRow.RankingHeader(
                                            it.group,
                                            "localTeam",
                                            true
                                        )
                                    )
                                    // The last argument marks the row whose name equals the home
                                    // team's id, letting the home team be picked out in the table.
                                    it.classifications?.localTeams?.forEach { player ->
                                        rows.add(
                                            ChronicleRow.RankingTeam(
                                                player.name,
                                                player.shortName,
                                                player.embedded,
                                                player.position,
                                                player.points.points,
                                                player.points.played,
                                                player.points.won,
                                                player.points.drawn,
                                                player.points.lost,
                                                player.name == it.localTeam.teamId
                                            )
                                        )
                                    }
                                }
                                // A RankingSeparator divides the two tables, and the visitor's row
                                // is marked the same way by comparing its name with the visitor
                                // team id.
                                if (it.classifications?.awayTeams?.isNotEmpty() == true) {
                                    rows.add(ChronicleRow.RankingSeparator())
                                    rows.add(
                                        ChronicleRow.RankingHeader(
                                            it.group,
                                            "awayTeam",
                                            false
                                        )
                                    )
                                    it.classifications?.awayTeams?.forEach { player ->
                                        rows.add(
                                            ChronicleRow.RankingTeam(
                                                player.name,
                                                player.shortName,
                                                player.embedded,
                                                player.position,
                                                player.points.points,
                                                player.points.played,
                                                player.points.won,
                                                player.points.drawn,
                                                player.points.lost,
                                                player.name == it.visitorTeam.teamId
                                            )
                                        )
                                    }
                                }
                            }

                            rows
                        }
                        else -> {
                            emptyList()
                        }
                    }

                    // Replaced on every successful pass, so the chronicle always reflects the
                    // latest fetch rather than accumulating rows.
                    vm.chronicleRows = chronicleRows

                    // collect suspends until the flow completes; a Left leaves publicId unchanged,
                    // and this must finish before the scoreboard below reads publicId.
                    vm.repository.getTeam(it.localTeam.teamId).collect { result ->
                        when (result) {
                            is Either.Left -> Unit
                            is Either.Right -> {
                                it.localTeam.publicId = result.value.publicId
                            }
                        }
                    }
                    vm.repository.getTeam(it.visitorTeam.teamId).collect { result ->
                        when (result) {
                            is Either.Left -> Unit
                            is Either.Right -> {
                                it.visitorTeam.publicId = result.value.publicId
                            }
                        }
                    }

                    val contentItems = vm.contentItems
                    // Removing the previous scoreboard and related-news items first keeps at most
                    // one of each after every pass.
                    contentItems.removeAll { item -> item is HeaderItem.FootballScoreboard || item is HeaderItem.MatchRelatedNews }
                    // Kickoff is formatted as HH:mm in the device locale, incidents are joined one
                    // per line, and each side's timeline merges goals with expulsion cards only,
                    // sorted with a different comparator for home and visitor.
                    contentItems.add(
                        HeaderItem.FootballScoreboard(
                            "live_scoreboard",
                            it.matchId,
                            it.competitionName,
                            SimpleDateFormat("HH:mm", Locale.getDefault()).format(it.matchDate.time),
                            it.stadium,
                            it.matchDate,
                            it.incidents.joinToString("\n"),
                            it.period,
                            it.minute.toString(),
                            it.localTeam.teamId,
                            it.visitorTeam.teamId,
                            it.localTeam.score,
                            it.visitorTeam.score,
                            it.localTeam.penalties,
                            it.visitorTeam.penalties,
                            it.localTeam.emblem,
                            it.visitorTeam.emblem,
                            it.localTeam.teamName,
                            it.visitorTeam.teamName,
                            (it.localTeam.goals + it.localTeam.cards.filter { card -> card.expulsion })
                                .sortedWith(TitleComparator())
                                .map { event -> event.toString() },
                            (it.visitorTeam.goals + it.visitorTeam.cards.filter { card -> card.expulsion })
                                .sortedWith(TitleOrderComparator())
                                .map { event -> event.toString() },
                            it.localTeam.publicId,
                            it.visitorTeam.publicId
                        )
                    )

                    // A forced refresh pushes the list immediately, before the related-news item
                    // is added on this pass.
                    if (forceRefresh) {
                        vm.updateList(contentItems, isManual = true)
                    }

                    val newsLive = vm.newsDetail?.live
                    // The related-news header needs at least two news types and live data on the
                    // news detail; with one type or none it is left out.
                    if (competitionGroup.size > 1 && newsLive != null) {
                        contentItems.add(HeaderItem.MatchRelatedNews(newsLive.scoreboardId, competitionGroup))
                    }

                    refresh.element = false
                }
            } ?: run {
                // Reached when the live fetch fails or returns no value; it only acts while the
                // refresh flag is still set.
                val newsDetail = vm.newsDetail
                // With a manual scoreboard the content list is pushed once, unless it already
                // holds a LiveContent item.
                if (newsDetail != null && newsDetail.hasManualScoreboard && refresh.element) {
                    if (!vm.contentItems.containsMatching { it is HeaderItem.LiveContent }) {
                        vm.updateList(vm.contentItems, isManual = true)
                    }
                } else {
                    // Without a manual scoreboard the ad rows are pushed and ads reloaded instead,
                    // again skipped when a LiveContent item is already present.
                    val newsDetail2 = vm.newsDetail
                    if (newsDetail2 != null && !newsDetail2.hasManualScoreboard) {
                        if (refresh.element) {
                            if (!vm.adRows.containsMatching { it is HeaderItem.LiveContent }) {
                                vm.updateList(vm.adRows, isManual = false)
                                vm.refreshAds()
                            }
                        }
                    }
                }
            }

            // Posted on every pass, successful or not, with copies of both lists so later changes
            // in the loop do not affect the posted state.
            vm.state.postValue(
                DetailState.ContentWithSections(
                    vm.contentItems.toList(),
                    vm.chronicleRows.toList()
                )
            )

            // Joined at the end of the pass, so the loop does not re-check lastRequestTime until
            // the ad step and the delay have finished; viewModelScope runs on the main dispatcher,
            // which permits setting state.value below.
            vm.viewModelScope.launch {
                if (vm.chronicleRows.isNotEmpty()) {
                    val adIndex = vm.computeAdIndex(vm.adItems)
                    // An ad is added only while the computed index is below the ads
                    // configuration's maxAds, and only when there are chronicle rows to place it
                    // among.
                    if (adIndex < vm.api.getAds().maxAds) {
                        vm.adItems.add(
                            ArticleItem.AdInsertion(
                                "ad-${vm.adItems.size}",
                                vm.adUnitId,
                                vm.nextAdSlot(),
                                vm.computeAdIndex(vm.adItems) + 1
                            )
                        )
                        // The id uses the list size before adding, so with 3 items the new ad is
                        // "ad-3"; the state then carries a copy of the whole ad list.
                        vm.state.value = DetailState.PdfsLoaded(vm.adItems.toList())
                    }
                }

                // A positive delay on an unfinished match sleeps before the next poll, for example
                // 30000 ms for a count of 30.
                if (DetailViewModel.refreshDelay > 0L && "FINISHED" != statusRef.element.toString()) {
                    delay(DetailViewModel.refreshDelay)
                } else {
                    // Zeroing lastRequestTime ends this loop at its next check, because it no
                    // longer equals the time stamped at the start of run.
                    vm.lastRequestTime = 0L
                }
            }.join()
        }
    }
}
