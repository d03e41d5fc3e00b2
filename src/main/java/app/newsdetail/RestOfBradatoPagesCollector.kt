/*
 * Fetches one further panel page through the repository and, on success, hands it to
 * RestOfBradatoPagesEmitter together with the shared item list and the first page. On failure,
 * nothing is emitted and collect returns normally, leaving items unchanged.
 */
package app.newsdetail

import app.sports.model.BradatoMessageBO
import app.sports.model.BradatoPanelBO
import app.util2.Result
import kotlin.jvm.internal.f0_2
import kotlinx.coroutines.flow.FlowCollector

internal class RestOfBradatoPagesCollector(
    private val scope: NewsDetailRepositoryImp,
    private val url: String,
    private val pageIndex: Int,
    private val refresh: Boolean,
    private val items: MutableList<BradatoMessageBO>,
    private val collector: FlowCollector<BradatoPanelBO>,
    private val firstPage: BradatoPanelBO,
) {
    suspend fun collect() {
        when (val result = scope.getBradatoPageRequest(url, pageIndex, refresh)) {
            is Result.Success -> f0_2.k {
                RestOfBradatoPagesEmitter(
                    items,
                    result.data,
                    collector,
                    firstPage,
                )()
            }
            is Result.Failure -> Unit
        }
    }
}
