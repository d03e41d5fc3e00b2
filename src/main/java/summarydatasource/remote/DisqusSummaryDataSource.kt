package summarydatasource.remote

import app.util2.Result
import es.braratra.capi.remote.dto.bradato.DisqusResponseDTO

/** A Disqus thread's details (its id and comment count). */
interface DisqusSummaryDataSource {
    suspend fun getSummaryComments(id: String): Result<Unit, DisqusResponseDTO>
}
