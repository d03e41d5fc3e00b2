/*
 * Declares Retrofit calls for scores data: matches, teams, players, referees, classifications and
 * championships across football, basketball and tennis. Two styles coexist. Methods with @Url take
 * an address built by the caller and append only api_key. Methods with a fixed v2 path fill the
 * {id} segment from @Path and add query flags. Every call is a suspend function returning a parsed
 * DTO, and Retrofit throws on non-2xx responses instead of returning null.
 */
package api.remote

import es.braratra.capi.remote.dto.capi.scores.BasketTeamDetailsDTO
import es.braratra.capi.remote.dto.capi.scores.ChampionshipDTO
import es.braratra.capi.remote.dto.capi.scores.ClassificationTeamDTO
import es.braratra.capi.remote.dto.capi.scores.ClassificationsDTO
import es.braratra.capi.remote.dto.capi.scores.FallbackTeamsDto
import es.braratra.capi.remote.dto.capi.scores.LiveScoreboardBasketDTO
import es.braratra.capi.remote.dto.capi.scores.LiveScoreboardFootballDTO
import es.braratra.capi.remote.dto.capi.scores.LiveScoreboardTennisDTO
import es.braratra.capi.remote.dto.capi.scores.MatchRefereesDTO
import es.braratra.capi.remote.dto.capi.scores.MatchRelatedNewsDTO
import es.braratra.capi.remote.dto.capi.scores.SinglePlayerDTO
import es.braratra.capi.remote.dto.capi.scores.SpadesChronicleDTO
import es.braratra.capi.remote.dto.capi.scores.TeamDetailSpades
import es.braratra.capi.remote.dto.capi.scores.TeamPlayersDTO
import es.braratra.capi.remote.dto.capi.scores.TeamsDetailDTO

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ScoresApi {

    /**
     * If url already carries a query string, Retrofit appends api_key to it with an ampersand
     * rather than replacing it.
     */
    @GET
    suspend fun fetchTeamsDetail(
        @Url url: String,
        @Query("api_key") apiKey: String
    ): TeamsDetailDTO

    @GET
    suspend fun fetchMatchReferees(
        @Url url: String,
        @Query("api_key") apiKey: String
    ): MatchRefereesDTO

    /**
     * playerId is path-encoded by Retrofit, so a value containing a slash becomes %2F instead of a
     * new path segment.
     */
    @GET("v2/football/players/{id}")
    suspend fun fetchSinglePlayer(
        @Path("id") playerId: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): SinglePlayerDTO

    /**
     * public has no default here, unlike fetchFootballLiveScoreboard, so each caller supplies the
     * flag and it is sent as given.
     */
    @GET("v2/basketball/matches/{id}")
    suspend fun fetchBasketLiveScoreboard(
        @Path("id") matchId: String,
        @Query("public") public: String,
        @Query("api_key") apiKey: String
    ): LiveScoreboardBasketDTO

    /**
     * Query values follow declaration order, so matchId 42 gives
     * v2/services/liveurl/42?edition=...&sport=...&public=true&bu=as&api_key=... when public and
     * bu are omitted.
     */
    @GET("v2/services/liveurl/{id}")
    suspend fun fetchMatchRelatedNews(
        @Path("id") matchId: String,
        @Query("edition") edition: String,
        @Query("sport") sport: String,
        @Query("public") public: String = "true",
        @Query("bu") bu: String = "as",
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): MatchRelatedNewsDTO

    @GET
    suspend fun fetchClassifications(
        @Url url: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): ClassificationsDTO

    @GET
    suspend fun fetchSpadesChronicle(
        @Url url: String,
        @Query("api_key") apiKey: String
    ): SpadesChronicleDTO

    @GET
    suspend fun fetchChampionship(
        @Url url: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): ChampionshipDTO

    /**
     * Has the same parameter shape as the basketball scoreboard call but requests the tennis match
     * path.
     */
    @GET("v2/tennis/matches/{id}")
    suspend fun fetchTennisLiveScoreboard(
        @Path("id") matchId: String,
        @Query("public") public: String,
        @Query("api_key") apiKey: String
    ): LiveScoreboardTennisDTO

    @GET("v2/basketball/teams/{id}")
    suspend fun fetchBasketTeamDetails(
        @Path("id") teamId: String,
        @Query("api_key") apiKey: String
    ): BasketTeamDetailsDTO

    /**
     * Returns FallbackTeamsDto rather than TeamsDetailDTO, so this id-based team call parses a
     * different response shape from fetchTeamsDetail.
     */
    @GET("v2/football/teams/{id}")
    suspend fun fetchFootballTeam(
        @Path("id") teamId: String,
        @Query("api_key") apiKey: String
    ): FallbackTeamsDto

    /**
     * Both queries have defaults, so calling with only a match id yields
     * v2/football/matches/{id}?public=true plus the default api_key.
     */
    @GET("v2/football/matches/{id}")
    suspend fun fetchFootballLiveScoreboard(
        @Path("id") matchId: String,
        @Query("public") public: String = "true",
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): LiveScoreboardFootballDTO

    @GET
    suspend fun fetchTeamPlayers(
        @Url url: String,
        @Query("api_key") apiKey: String,
    ): TeamPlayersDTO

    @GET
    suspend fun fetchClassificationTeam(
        @Url url: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): ClassificationTeamDTO

    @GET
    suspend fun fetchSpadesTeamDetail(
        @Url url: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): TeamDetailSpades
}
