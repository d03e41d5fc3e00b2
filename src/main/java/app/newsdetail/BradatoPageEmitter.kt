/*
 * Emits one panel to the collector that keeps the given page's total message count but carries the
 * supplied items instead of the page's own list.
 */
package app.newsdetail

import app.sports.model.BradatoMessageBO
import app.sports.model.BradatoPanelBO
import kotlinx.coroutines.flow.FlowCollector

internal class BradatoPageEmitter(private val collector: FlowCollector<BradatoPanelBO>, private val page: BradatoPanelBO, private val items: List<BradatoMessageBO>) {
    suspend operator fun invoke() {
        collector.emit(
            BradatoPanelBO(
                page.totalMessages,
                items,
            ),
        )
    }
}
