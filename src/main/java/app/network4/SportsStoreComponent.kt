/*
 * Declares eight no-argument getters through which a component hands out service instances. Each
 * getter's return type, not its name, fixes the service; for example, getMatchStore yields a
 * UserService.
 */
package app.network4

import app.network.api.FormService
import app.network.api.LatestService
import app.network.api.LegalService
import app.network.api.PagedService
import app.network.api.ProductService
import app.network.api.SearchService
import app.network.api.StoreService
import app.network.api.UserService

interface SportsStoreComponent {

    fun getScoreboardStore()      : PagedService
    fun getAthleteStore()         : SearchService

    fun getEventStore(): FormService
    fun getMatchStore()           : UserService
    fun getCompetitionStore()     : LegalService
    fun getTeamStore()            : LatestService
    fun getPlayerStore()          : StoreService
    fun getCalendarStore()        : ProductService

}
