/*
 * Declares a suspending search by team, query, person and site indexes, returning a Result over
 * RssContentBO lists.
 */
package competition.search

import app.sports.model.RssContentBO
import app.util2.Result

interface SearchDataSource {

    suspend fun search(team_id: String?, query: String?, people_id: String?, site_index: MutableList<String?>): Result<Unit, List<RssContentBO>>
}
