/*
 * Retrofit service for the OuteskupSimple path; both suspend calls return a BradatoPanelDTO but
 * send different query keys and types.
 */
package app.bradato.api

import es.braratra.capi.remote.dto.bradato.BradatoPanelDTO

import retrofit2.http.GET
import retrofit2.http.Query

interface BradatoApi {
    @GET("OuteskupSimple")
    suspend fun fetchBradatoPanel(
        @Query("msg")
        panel: String,
        @Query("nummsg")
        messages: String,
        @Query("p")
        page: String,
        @Query("th")
        thread: String
    ): BradatoPanelDTO

    /**
     * Sends the panel under "t" instead of "msg", passes count and page as ints, and sends no
     * thread.
     */
    @GET("OuteskupSimple")
    suspend fun fetchBradatoPanelPage(
        @Query("t")
        panel: String,
        @Query("nummsg")
        messages: Int,
        @Query("p")
        page: Int
    ): BradatoPanelDTO
}
