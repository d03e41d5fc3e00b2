package summarydatasource.remote

import app.bradato.api.DisqusApi
import app.util2.Result
import es.braratra.capi.remote.dto.bradato.DisqusResponseDTO

/** Reads a Disqus thread's details (id, comment count) through DisqusApi; a failed call or an unreadable answer is a Failure. */
class DisqusSummaryDataSourceImpl(private val api: DisqusApi) : DisqusSummaryDataSource {

    // The thread is looked up by its identifier (the news id) in the app's forum.
    override suspend fun getSummaryComments(id: String): Result<Unit, DisqusResponseDTO> =
        try {
            Result.Success(api.fetchDetails(FORUM, id, API_KEY))
        } catch (e: Exception) {
            Result.Failure(Unit)
        }

    private companion object {
        const val FORUM = "sportsnews"
        const val API_KEY = "YOUR_API_KEY"
    }
}
