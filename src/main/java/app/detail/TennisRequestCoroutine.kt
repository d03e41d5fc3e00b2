/*
 * Builds a tennis match summary in two dependent requests. The match phase comes first, and its
 * scores.second is the id for the set chronicle. The phase data also sets
 * viewModel.retransmission. When the chronicle succeeds, a header, one body per set and a bottom
 * block are inserted into _items right after index, and a snapshot is posted as PdfsLoaded.
 */
package app.detail

import app.article.ContentBlock
import app.detail.state.DetailState
import app.util2.Result
import sport.retransmission.SportRetransmission

//.............................................................................................
// TENNIS REQUEST
//.............................................................................................

suspend fun DetailViewModel.asyncRequestTennis(viewModel: DetailViewModel,
                                               matchId: String,
                                               titleItem: ContentBlock.SummaryTennisTemporal,
                                               summaryItem: ContentBlock.SummaryTennisTemporal,
                                               index: Int,
                                               bodyItem: ContentBlock.SummaryTennisTemporal) {
    val resultPhase = viewModel.footballApi.getOutfit(matchId)
    when (resultPhase) {

        is Result.Success -> {
            val matchPhase = resultPhase.data
            // The chronicle is requested as soon as the phase arrives, before retransmission is
            // built, because the chronicle id comes from the phase.
            val resultChronicle = viewModel.footballApi.getCollectionItem(matchPhase.scores.second)
            // In the status pairs, head holds the names and tail the abbreviations. In each pair,
            // first is the home side and second is the visiting side.
            val homeName = matchPhase.status.head.first
            val homeAbv = matchPhase.status.tail.first
            val visitingName = matchPhase.status.head.second
            val visitingAbv = matchPhase.status.tail.second
            val venue = matchPhase.event?.value ?: ""
            // The visiting side's name and abbreviation come before the home side's in this
            // constructor. retransmission is set even if the chronicle request later fails.
            viewModel.retransmission = SportRetransmission.UnnamedSportTeamsRetransmission(venue,
                    matchPhase.scores.third, matchPhase.stats.first, matchPhase.stats.second,
                    visitingName, visitingAbv, homeName, homeAbv)

            when (resultChronicle) {

                is Result.Success -> {
                    val items: MutableList<ContentBlock> = ArrayList()
                    val chronicle = resultChronicle.data

                    // The header reuses titleItem's id, and its points are taken from status.tail.
                    items.add(ContentBlock.SummaryTennisHeader(
                            id = titleItem.id,
                            competition = matchPhase.stats.first,
                            phase = matchPhase.phase,
                            localName = matchPhase.status.head.first,
                            visitingName = matchPhase.status.head.second,
                            localPoint = matchPhase.status.tail.first,
                            visitingPoint = matchPhase.status.tail.second,
                            contPoint = matchPhase.periods))

                    // There is one body per set, in the iteration order of sets.values, with ids
                    // such as "b-0" and "b-1" for a bodyItem id of "b".
                    chronicle.data.sets.values.forEachIndexed { countIndex, item ->

                        items.add(ContentBlock.SummaryTennisBody(
                                id = "${bodyItem.id}-$countIndex",
                                set = item.type,
                                localPoint = item.local,
                                visitingPoint =  item.visiting))
                    }

                    // The bottom block reuses summaryItem's id and carries scores.third, the same
                    // value passed to the retransmission.
                    items.add(ContentBlock.SummaryTennisBottom(
                            id = summaryItem.id,
                            articlePartner = matchPhase.scores.third))

                    // The blocks go after the item at index, so with index 3 the header lands at
                    // 4. index must be below the size of _items.
                    _items.addAll(index + 1, items)

                    val list = _items.toList()
                    state.postValue(DetailState.PdfsLoaded(list))
                }

                is Result.Failure ->  {

                    // A failed chronicle request adds no blocks and posts no state, but the
                    // retransmission set above remains.
                    return
                }
            }
        }
        is Result.Failure -> return
    }
}
