/*
 * Declares the data calls used for match, news and product lookups. Most calls suspend, take an id
 * and wrap their payload in a Result that callers unwrap by checking for Result.Success, as
 * getNewsVo4 does. getWishlist returns a DataStream instead, and getCount and the two cache
 * getters are plain synchronous calls. getNewsVo4 is the only member with a body, and it is built
 * on getStore.
 */
package app.newsdetail

import app.data.AdsPositions
import app.sport.model.EntityPair
import app.sport.model.Holder
import app.sport.model.Matchup
import app.sport.model.MatchPhase
import app.sport.model.MotorPilot
import app.sport.model.MotorResults
import app.sport.model.ResultWrapper
import app.sport.model.SpadesBO
import app.sport.model.TeamDashboardBo
import app.model.match.SquadGeneralBO
import app.sports.model.AudioDetails
import app.sports.model.DisqusNumberCommentsBO
import app.sports.model.BradatoPanelBO
import app.sports.model.LiveScoreboardBasketBo
import app.sports.model.LiveScoreboardBo
import app.sports.model.LiveScoreboardTennisBO
import app.sports.model.MatchRelatedNews
import app.sports.model.NewsDetailBO
import app.sports.model.SocialOembed
import app.util2.Result
import es.braratra.bigenwer.model.OnliveInfoFootballBO
import stream.DataStream

interface FootballApi {
    suspend fun getOnliveFootballInfo(id: String): Result<Unit, OnliveInfoFootballBO>
    /**
     * Like getEventsByCategory, it needs a second id alongside the first and yields a list rather
     * than a single object.
     */
    suspend fun getEventsByGroup(id: String, loanId: String): Result<Unit, List<MatchRelatedNews>>
    suspend fun getEventsByCategory(id: String, loanId: String): Result<Unit, List<MatchRelatedNews>>
    suspend fun getProductDetail(id: String): Result<Unit, TeamDashboardBo>
    suspend fun getBannerInfo(id: String): Result<Unit, DisqusNumberCommentsBO>
    suspend fun getProduct(id: String): Result<Unit, SocialOembed>
    /**
     * This call does not suspend and returns a nullable Int, so callers must handle null.
     */
    fun getCount(): Int?
    suspend fun getAvailability(id: String): Result<Unit, Map<String, MotorPilot>>
    suspend fun getStore(id: String): Result<Unit, NewsDetailBO>
    suspend fun getLocation(id: String): Result<Unit, MotorResults>
    suspend fun getStoreInfo(id: String): Result<Unit, NewsDetailBO>
    /** The detail of a deep-linked article; an empty one when the lookup fails. */
    suspend fun getNewsVo4(url: String): NewsDetailBO = (getStore(url) as? Result.Success)?.value ?: NewsDetailBO()
    /**
     * The payload type itself is nullable, so even a Success may carry no AudioDetails.
     */
    suspend fun getCategory(id: String): Result<Unit, AudioDetails?>
    suspend fun getCollection(id: String): Result<Unit, Matchup>
    suspend fun getCollectionItem(id: String): Result<Unit, ResultWrapper>
    suspend fun getSeason(id: String): Result<Unit, SpadesBO>
    /**
     * It returns the same payload type as getProduct, with an extra Int token passed alongside the
     * id.
     */
    suspend fun getProductByPage(id: String, token: Int): Result<Unit, SocialOembed>
    suspend fun getProductPreview(id: String): Result<Unit, SocialOembed>
    suspend fun getPromotion(id: String): Result<Unit, EntityPair>
    suspend fun getComposition(id: String): Result<Unit, Holder>
    suspend fun getProductSummary(id: String): Result<Unit, SocialOembed>
    suspend fun getProductVariants(id: String): Result<Unit, TeamDashboardBo>
    /**
     * Unlike its neighbours, it returns a DataStream that callers consume instead of a single
     * Result; channelData is forwarded as a flag.
     */
    suspend fun getWishlist(id: String, channelData: Boolean): DataStream<BradatoPanelBO>
    suspend fun getOutfit(id: String): Result<Unit, MatchPhase>
    suspend fun getLook(id: String): Result<Unit, BradatoPanelBO>
    suspend fun getPrices(id: String): Result<Unit, LiveScoreboardBasketBo>
    suspend fun searchMatches(id: String, query: String): Result<Unit, List<MatchRelatedNews>>
    suspend fun getPricing(id: String): Result<Unit, LiveScoreboardTennisBO>
    suspend fun getVideo(id: String): Result<Unit, SquadGeneralBO>
    /** The live scoreboard of a match (the match id and its competition's id). */
    suspend fun saveConfiguration(token: String, config: String): Result<Unit, LiveScoreboardBo>
    /**
     * Both cache getters are synchronous and return the same AdsPositions type.
     */
    fun getLocalCache(): AdsPositions
    fun getSessionCache(): AdsPositions
}
