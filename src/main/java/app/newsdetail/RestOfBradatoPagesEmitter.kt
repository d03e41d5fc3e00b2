/*
 * Appends a fetched page's messages to the caller's shared list and emits a snapshot copy of it.
 * The total count always comes from the first page, not from the fetched page.
 */
package app.newsdetail

import app.sports.model.BradatoMessageBO
import app.sports.model.BradatoPanelBO
import kotlinx.coroutines.flow.FlowCollector

internal class RestOfBradatoPagesEmitter(
    private val items: MutableList<BradatoMessageBO>,
    private val page: BradatoPanelBO,
    private val collector: FlowCollector<BradatoPanelBO>,
    private val firstPage: BradatoPanelBO,
) {
    suspend operator fun invoke() {
        // This mutates the list owned by the caller, so successive pages accumulate across calls.
        items.addAll(page.list)
        collector.emit(
            BradatoPanelBO(
                totalMessages = firstPage.totalMessages,
                list = items.toMutableList(),
            ),
        )
    }
}
