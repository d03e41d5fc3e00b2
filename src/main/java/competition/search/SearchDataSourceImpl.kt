/*
 * Fulfils the search by delegating straight to FormService.submitForm, passing the team id, query
 * and site index list unchanged and returning its Result as is, with no mapping or error handling
 * here.
 */
package competition.search

import app.network.api.FormService
import app.sports.model.RssContentBO
import app.util2.Result

class SearchDataSourceImpl(private val repository: FormService) : SearchDataSource{

    override suspend fun search(team_id: String?, query: String?, people_id: String?, site_index: MutableList<String?>): Result<Unit, List<RssContentBO>> {
        // people_id is not forwarded to the form service
        return repository.submitForm(team_id, query, site_index)
    }

}
