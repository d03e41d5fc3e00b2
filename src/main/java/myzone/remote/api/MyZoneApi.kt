/*
 * Retrofit endpoints for competition and match data. Each is a suspend GET whose full address the
 * caller passes through @Url, not a fixed path.
 */
package myzone.remote.api

import es.braratra.myzone.data.remote.models.MyZoneCompetitionDtoMatch
import es.braratra.myzone.data.remote.models.MyZoneMatchesDto
import retrofit2.http.GET
import retrofit2.http.Url

interface MyZoneApi {

    @GET
    suspend fun fetchCompetition(@Url url: String): MyZoneCompetitionDtoMatch

    @GET
    suspend fun fetchMatches(@Url url: String): List<MyZoneMatchesDto>

    @GET
    suspend fun fetchLatestMatches(@Url url: String): List<MyZoneMatchesDto>
}
