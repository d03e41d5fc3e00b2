package summarydatasource.remote

import app.util2.Result
import es.braratra.capi.remote.dto.bradato.BradatoPanelDTO

/** The comments service's Bradato panels: a page of an event's thread, or a news thread's comments. */
interface BradatoSummaryDataSource {
    suspend fun getSummaryBradatoPage(threadId: String, messages: Int, page: Int): Result<Unit, BradatoPanelDTO>

    suspend fun getSummaryComments(id: String): Result<Unit, BradatoPanelDTO>
}
