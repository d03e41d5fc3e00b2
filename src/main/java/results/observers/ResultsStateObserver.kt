/*
 * Turns the results render state into list, progress and empty views on the fragment, and wires
 * taps on result rows to navigation. A failure shows the progress bar unless a swipe refresh is
 * running. A rendered state shows either the list or the empty layout and then ends any refresh.
 * Each non-empty rendered list gets a new ResultsAdapter whose callback marks the user as having
 * interacted, then routes by action type: detail links, live scoreboards built per sport,
 * competition pages, and classification or calendar screens opened by coroutines in the view model
 * scope.
 */
package results.observers

import android.view.View
import app.peltavio.MatchAction
import app.peltavio.ResultsAdapter
import app.render2.RenderResult
import app.result.viewmodel.GoToCalendarCoroutine
import app.result.viewmodel.GoToClassificationsCoroutine
import app.results.model.Result
import app.results.model.type
import app.ui.utils.hide
import app.ui.utils.show
import androidx.lifecycle.viewModelScope
import content.ContentTypes
import es.braratra.results.ui.fragment.ResultFragment
import kotlinx.coroutines.launch
import sport.retransmission.SportRetransmission
import text.StringUtils

class ResultsStateObserver(private val fragment: ResultFragment) : (RenderResult) -> Unit {

    override fun invoke(renderResult: RenderResult) {
        // Any other RenderResult subtype is ignored.
        when (renderResult) {
            is RenderResult.Failure -> {
                // During a pull to refresh the list stays visible and the progress bar hidden;
                // only a failure outside a refresh swaps the list for the progress bar.
                if (!fragment.binding.swipeRefresh.isRefreshing) {
                    fragment.binding.recyclerSecond.hide()
                    fragment.binding.progressBar.show()
                }
            }
            is RenderResult.Rendered -> {
                // Progress always ends here; the list is shown first and hidden again just below
                // when there are no items.
                fragment.binding.progressBar.hide()
                fragment.binding.recyclerSecond.show()

                // An empty result keeps whatever adapter the list had before; only visibility
                // changes.
                if (renderResult.items.isEmpty()) {
                    fragment.binding.recyclerSecond.hide()
                    fragment.binding.layoutEmpty.visibility = View.VISIBLE
                } else {
                    fragment.binding.layoutEmpty.visibility = View.GONE
                    // A new adapter is set on every non-empty rendered state, replacing the
                    // previous one together with its callback.
                    fragment.binding.recyclerSecond.adapter = ResultsAdapter(renderResult.items) { action ->
                        fragment.userInteracted = true
                        when (action) {
                            is MatchAction.DetailAction -> {
                                // Detail taps open the row's URL through the navigator's
                                // notification route.
                                fragment.resultViewModel.resultOutNavigator.openNotification(action.url)
                            }

                            is MatchAction.LiveAction -> {
                                // The match goes by position: the row type's ordinal picks the
                                // Sport constant with the same ordinal, so both enums must keep
                                // the same order. For example, a type with ordinal 1 maps to
                                // Sport.values()[1], while an ordinal past the end of Sport gives
                                // null.
                                fun getSportByOrdinal(ordinal: Int): ContentTypes.Sport? = ContentTypes.Sport.values().find { it.ordinal == ordinal }

                                val actionContentType = action.elementVO.type
                                // Unmatched types fall back to the last sport type
                                val sportId = getSportByOrdinal(actionContentType.ordinal) ?: ContentTypes.Sport.values().last()
                                // Only football, tennis and basketball open a scoreboard; any
                                // other sport, including the fallback if it is none of these, does
                                // nothing.
                                when (sportId) {
                                    ContentTypes.Sport.FOOTBALL ->  {
                                        // The cast requires a football type to come with a
                                        // ResultFootballEvent; any other element throws
                                        // ClassCastException. With null links or no link marked
                                        // LIVE, liveRef is the empty string.
                                        val sport = action.elementVO as Result.ResultFootballEvent
                                        // The match's LIVE link, the retransmission the live screen's scoreboard link is made from
                                        val liveRef = sport.links?.firstOrNull {
                                            StringUtils.applyStatus(it.type ,"LIVE", false)
                                        }?.url.orEmpty()
                                        val local = sport.local
                                        val visitor = sport.visitor
                                        // OnliveConfigMapper hands competitionName on as the live screen's event id: the match's id.
                                        // Null team fields are interpolated into templates, so a
                                        // missing image or name becomes the text "null".
                                        fragment.resultViewModel.resultOutNavigator.openScores(
                                            SportRetransmission.TeamsRetransmissionAlt(
                                                sportName = "futbol",
                                                urlRetransmission = "$liveRef",
                                                competitionName = sport.id.orEmpty(),
                                                competitionNormalizedName = "",
                                                localEmblem =  "${local?.image}",
                                                visitorEmblem = "${visitor?.image}",
                                                localName = "${local?.name}",
                                                visitorName = "${visitor?.name}"
                                            ),
                                            action.url
                                        )
                                    }
                                    // Tennis fills the same fields from a ResultTennisEvent but
                                    // builds an UnnamedSportTeamsRetransmission; its cast throws
                                    // the same way on a mismatched element.
                                    ContentTypes.Sport.TENNIS -> {
                                        val sport = action.elementVO as Result.ResultTennisEvent
                                        // As for football, a missing LIVE link leaves the
                                        // retransmission URL empty and null team fields turn into
                                        // the text "null".
                                        val liveRef = sport.links?.firstOrNull {
                                            StringUtils.applyStatus(it.type ,"LIVE", false)
                                        }?.url.orEmpty()
                                        val local = sport.local
                                        val visitor = sport.visitor
                                        fragment.resultViewModel.resultOutNavigator.openScores(
                                            SportRetransmission.UnnamedSportTeamsRetransmission(
                                                sportName = "tenis",
                                                urlRetransmission = "$liveRef",
                                                competitionName = sport.id.orEmpty(),
                                                competitionNormalizedName = "",
                                                localEmblem =  "${local?.image}",
                                                visitorEmblem = "${visitor?.image}",
                                                localName = "${local?.name}",
                                                visitorName = "${visitor?.name}"

                                            ),
                                            action.url
                                        )
                                    }
                                    // Basketball builds a TeamsRetransmission from a
                                    // ResultBasketballEvent, with the same field mapping and the
                                    // same cast rule as the other two sports.
                                    ContentTypes.Sport.BASKETBALL -> {
                                        val sport = action.elementVO as Result.ResultBasketballEvent
                                        val liveRef = sport.links?.firstOrNull {
                                            StringUtils.applyStatus(it.type ,"LIVE", false)
                                        }?.url.orEmpty()
                                        val local = sport.local
                                        val visitor = sport.visitor
                                        fragment.resultViewModel.resultOutNavigator.openScores(
                                            SportRetransmission.TeamsRetransmission(
                                                sportName = "baloncesto",
                                                urlRetransmission = "$liveRef",
                                                competitionName = sport.id.orEmpty(),
                                                competitionNormalizedName = "",
                                                localEmblem =  "${local?.image}",
                                                visitorEmblem = "${visitor?.image}",
                                                localName = "${local?.name}",
                                                visitorName = "${visitor?.name}"

                                            ),
                                            action.url
                                        )
                                    }
                                    else -> {}
                                }
                            }
                            is MatchAction.CompetitionAction -> {
                                // The competition name is tracked before the competition opens by
                                // its id.
                                fragment.resultViewModel.apply {
                                    trackEvent(fragment.requireContext(), action.competitionName)
                                    resultOutNavigator.openCompetition(action.id)
                                }
                            }
                            is MatchAction.ClassificationsAction -> {
                                fragment.resultViewModel.apply {
                                    trackEvent(fragment.requireContext(), action.classificationsName)
                                    // Without a championship id the tap is still tracked, but no
                                    // screen opens.
                                    action.championshipId?.let { id ->
                                        val activity = fragment.requireActivity()
                                        // Navigation runs as a coroutine on the view model's
                                        // dispatcher inside viewModelScope, so it is cancelled if
                                        // the view model is cleared before it finishes.
                                        viewModelScope.launch(dispatcher, block = GoToClassificationsCoroutine(this, id, activity))
                                    }
                                }
                            }
                            // A motor row's tap opens nothing here.
                            is MatchAction.Click -> {}
                            is MatchAction.CalendarAction -> {
                                // Same flow as classifications: track the name, then open the
                                // calendar only when a championship id exists.
                                fragment.resultViewModel.apply {
                                    trackEvent(fragment.requireContext(), action.calendarName)
                                    action.championshipId?.let { id ->
                                        val activity = fragment.requireActivity()
                                        viewModelScope.launch(dispatcher, block = GoToCalendarCoroutine(this, id, activity))
                                    }
                                }
                            }
                        }
                    }
                }

                // The refresh spinner stops only once a rendered state has been applied, whether
                // it is empty or not; failures leave it spinning.
                if (fragment.binding.swipeRefresh.isRefreshing)
                    fragment.binding.swipeRefresh.isRefreshing = false
            }
            else -> {}
        }
    }
}
