package summarydatasource.remote

import app.bradato.api.BradatoApi
import app.util2.Result
import es.braratra.capi.remote.dto.bradato.BradatoPanelDTO

/** Reads the panels through BradatoApi; a failed call or an unreadable answer is a Failure. */
class BradatoSummaryDataSourceImpl(private val api: BradatoApi) : BradatoSummaryDataSource {

    override suspend fun getSummaryBradatoPage(threadId: String, messages: Int, page: Int): Result<Unit, BradatoPanelDTO> =
        call { api.fetchBradatoPanelPage(threadId, messages, page) }

    // First page of the thread, with the comments service's defaults (CommentsWebServices): 50 a page, th 2.
    override suspend fun getSummaryComments(id: String): Result<Unit, BradatoPanelDTO> =
        call { api.fetchBradatoPanel(id, "50", "1", "2") }

    private inline fun call(fetch: () -> BradatoPanelDTO): Result<Unit, BradatoPanelDTO> =
        try {
            Result.Success(fetch())
        } catch (e: Exception) {
            Result.Failure(Unit)
        }
}
