/*
 * Suspending lookups that each return an app.util2.Result with a Unit side. One gets a
 * LiveScoreboardBO by two ids, two get basket and tennis scoreboard variants by a single id, and
 * three return lists of MatchRelatedNews keyed by different pairs of strings.
 */
package app.network.api

import app.sports.model.LiveScoreboardBasketBO
import app.sports.model.LiveScoreboardBO
import app.sports.model.LiveScoreboardTennisBO
import app.sports.model.MatchRelatedNews

interface StoreService {
    suspend fun fetchStore(primaryId: String, secondaryId: String): app.util2.Result<Unit,LiveScoreboardBO>
    suspend fun fetchSections(param: String, userChoice: String): app.util2.Result<Unit, List<MatchRelatedNews>>
    suspend fun fetchTabs(storeId: String, queryParams: String): app.util2.Result<Unit, List<MatchRelatedNews>>
    suspend fun fetchLocations(id: String): app.util2.Result<Unit,LiveScoreboardBasketBO>
    suspend fun fetchSettings(id: String): app.util2.Result<Unit,LiveScoreboardTennisBO>
    suspend fun fetchGrid(locale: String, id: String): app.util2.Result<Unit, List<MatchRelatedNews>>
}
