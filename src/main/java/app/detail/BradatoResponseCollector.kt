/*
 * Collects a panel response and splices blocks built from its entries into the view model's items
 * at the placeholder's position, then posts the whole list as a PdfsLoaded state. Normal, date and
 * basket entries become blocks added in panel order. Tweet entries are handed to asyncRequestTweet
 * in launched coroutines and never join the spliced list. The collector edits the_viewModel.items
 * in place, so the placeholder must still be in that list when emit runs.
 */
package app.detail

import androidx.lifecycle.viewModelScope
import app.article.Alignment
import app.article.ContentBlock
import app.sports.model.ContentItem
import app.sports.model.BradatoPanelBO
import app.detail.state.DetailState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Replaces the bradato placeholder in the view model's items with blocks built from each emitted
 * panel.
 */
internal class BradatoResponseCollector(
        private val the_viewModel: DetailViewModel,
        private val bradatoItem: ContentBlock.BradatoTemporalVO,
        private val idPrefix: String
) : FlowCollector<BradatoPanelBO> {
    override suspend fun emit(value: BradatoPanelBO) {
        Timber.d("requestFullBradato correcto $value")
        val auxItems: MutableList<ContentBlock> =
                the_viewModel.items
        // Read before removal. If bradatoItem is absent, pos is -1 and addAll throws
        // IndexOutOfBoundsException.
        val pos = auxItems.indexOf(bradatoItem)
        auxItems.remove(bradatoItem)
        val eskuplist: MutableList<ContentBlock> = ArrayList()
        Timber.d("digestBradato $value")
        value.list.forEachIndexed { index, it ->
            val blockId = "-$idPrefix-${index}"
            when (val content = it.contentItem) {
                is ContentItem.NormalContent -> {
                    eskuplist.add(ContentBlock.SeparatorVO(blockId))
                    eskuplist.add(ContentBlock.ParagraphVO(blockId, Alignment.CENTER, content.content))
                }
                is ContentItem.DateContent ->
                    eskuplist.add(ContentBlock.BradatoDateVO(blockId, content.date))
                is ContentItem.TwitterContent -> {
                    // Tweets never enter eskuplist; each goes to insertBradatoTweet in its own
                    // coroutine, which this method doesn't wait for.
                    the_viewModel.viewModelScope.launch {
                        the_viewModel.asyncRequestTweet(ContentBlock.BradatoTemporalTweetVO(id = blockId, tweet = content.twit), blockId)
                    }
                }
                is ContentItem.TwitterBasketContent -> {
                    the_viewModel.viewModelScope.launch {
                        the_viewModel.asyncRequestTweet(ContentBlock.BradatoTemporalTweetVO(id = blockId, tweet = content.twit), blockId)
                    }
                }
                is ContentItem.BasketContent -> {
                    eskuplist.add(ContentBlock.BradatoBasketVO(
                            id = blockId,
                            content = content.content,
                            local = content.local,
                            visitor = content.visitor,
                            icon = content.icon,
                            minute = content.minute,
                            part = ""
                    ))
                }
            }
        }
        // Inserting the whole list at pos puts the new blocks where the placeholder was, in panel
        // order; with pos 3, the first block lands at index 3 and the rest follow it.
        auxItems.addAll(pos, eskuplist)
        // toList posts a copy, so later edits to items do not change the state already posted.
        the_viewModel.detailState.postValue(
                DetailState.PdfsLoaded(auxItems.toList()))
    }
}
