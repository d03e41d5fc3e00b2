/*
 * Implements FootballApi by handing each request for match, team, standings, news or comment data
 * to one of the injected services and returning that service's Result. Disqus comment counts are
 * reduced to an id and a post count, and Bradato comment pages are mapped into BradatoPanelBO
 * lists. getWishlist builds a full comment panel: it asks getBradatoPageRequest for page 1, works
 * out the page count from that page's totalMessages, then fetches the remaining pages one after
 * another into a single list. getLook instead maps one summary response, turning each message into
 * one or two BradatoMessageBO entries. The few non-suspending getters read straight from the
 * injected MatchInfo.
 */
package app.newsdetail

import app.data.AdsPositions
import app.model.match.SquadGeneralBO
import app.model2.MatchInfo
import app.network.api.LegalService
import app.network.api.LatestService
import app.network.api.PagedService
import app.network.api.SearchService
import app.network.api.StoreService
import app.network.api.UserService
import app.news.mapper.toMessageBo
import app.news.mapper.toMessageBoFromElement
import app.news.mapper.twitterStatusPattern
import app.sport.model.EntityPair
import app.sport.model.Holder
import app.sport.model.Matchup
import app.sport.model.MatchPhase
import app.sport.model.MotorPilot
import app.sport.model.MotorResults
import app.sport.model.ResultWrapper
import app.sport.model.SpadesBO
import app.sport.model.TeamDashboardBo
import app.sports.model.AudioDetails
import app.sports.model.DisqusNumberCommentsBO
import app.sports.model.BradatoMessageBO
import app.sports.model.BradatoPanelBO
import app.sports.model.LiveScoreboardBasketBo
import app.sports.model.LiveScoreboardBo
import app.sports.model.LiveScoreboardTennisBO
import app.sports.model.MatchRelatedNews
import app.sports.model.NewsDetailBO
import app.sports.model.SocialOembed
import app.util2.Result
import data.service.CompetitionService
import data.service.FootballService
import es.braratra.bigenwer.model.OnliveInfoFootballBO
import es.braratra.capi.remote.dto.bradato.BradatoUserProfileDTO
import es.braratra.capi.remote.dto.bradato.ThreadDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.jsoup.Jsoup
import summarydatasource.remote.DisqusSummaryDataSource
import summarydatasource.remote.BradatoSummaryDataSource
import timber.log.Timber

/**
 * Repository behind FootballApi. Each call forwards to one injected source and returns its Result
 * unchanged; only the Disqus and Bradato calls reshape the response.
 */
class NewsDetailRepositoryImp(
    private val detailFetcher: LegalService,
    private val config: MatchInfo,
    private val remoteSource: FootballService,
    private val localSource: UserService,
    private val pagedSource: PagedService,
    private val pageSource: LatestService,
    private val bradatoSource: CompetitionService,
    private val commentSource: BradatoSummaryDataSource,
    private val disqusSource: DisqusSummaryDataSource,
    private val detailRepository: StoreService,
    private val articleSource: SearchService
) : FootballApi {

    override suspend fun getOnliveFootballInfo(id: String): Result<Unit, OnliveInfoFootballBO> {
        return remoteSource.fetchOnliveInfo(id)
    }

    override suspend fun getEventsByGroup(id: String, tag: String): Result<Unit, List<MatchRelatedNews>> {
        return detailRepository.fetchTabs(id, tag)
    }

    /**
     * Passes tag first and id second to fetchGrid, the reverse of the argument order used for
     * fetchTabs in getEventsByGroup.
     */
    override suspend fun getEventsByCategory(id: String, tag: String): Result<Unit, List<MatchRelatedNews>> {
        return detailRepository.fetchGrid(tag, id)
    }

    override suspend fun getProductDetail(id: String): Result<Unit, TeamDashboardBo> {
        return remoteSource.fetchTeamDetails(id)
    }

    override suspend fun getBannerInfo(id: String): Result<Unit, DisqusNumberCommentsBO> {
        // Only the response's id and posts values are kept. The error lambda is empty, so any
        // failure detail from the Disqus source is discarded and replaced with Unit.
        return disqusSource.getSummaryComments(id).fold(
                success = { summary ->
                    runBlocking {
                        DisqusNumberCommentsBO(summary.response.id, summary.response.posts)
                    }
                },
                error = { }
        )
    }

    suspend fun getBradatoPageRequest(id: String,
                                    page: Int,
                                    isDisqusEnabled: Boolean): Result<Unit, BradatoPanelBO> {
        // Bradato threads for an event are keyed as "ev-" plus the event id, e.g. "ev-123".
        val threadId = "ev-%s".format(id)
        // Pages are requested 40 messages at a time, and getWishlist divides by the same 40 to
        // count pages, so the two numbers have to change together.
        return commentSource.getSummaryBradatoPage(threadId, 40, page).fold(
                success = { response ->
                    runBlocking {
                        // The isDisqusEnabled flag is passed unchanged to BradatoPageMapper, which
                        // turns the raw page into the panel.
                        BradatoPageMapper(response, isDisqusEnabled).toPanelBo()
                    }
                },
                error = { }
        )
    }

    override suspend fun getProduct(id: String) = pageSource.fetchLatest(id)

    /**
     * Returns the nullable homeScore of the MatchInfo given at construction, with no fallback
     * value.
     */
    override fun getCount(): Int? {
        return config.homeScore
    }

    override suspend fun getStore(id: String): Result<Unit, NewsDetailBO> {
        return detailFetcher.fetchLegal(id)
    }

    override suspend fun getAvailability(id: String): Result<Unit, Map<String, MotorPilot>> {
        return remoteSource.fetchStandingsMap(id)
    }

    override suspend fun getLocation(id: String): Result<Unit, MotorResults> {
        return remoteSource.fetchRoundInfo(id)
    }

    override suspend fun getStoreInfo(id: String): Result<Unit, NewsDetailBO> {
        return detailFetcher.fetchNotice(id)
    }

    override suspend fun getCategory(id: String): Result<Unit, AudioDetails?> {
        return articleSource.fetchDetails(id)
    }

    override suspend fun getCollection(id: String): Result<Unit, Matchup> {
        return remoteSource.fetchMatchSummary(id)
    }

    override suspend fun getCollectionItem(id: String):
            Result<Unit, ResultWrapper> {
        // Player stats, team squad, match detail, match events and competition data all come from
        // bradatoSource, each keyed only by the id.
        return bradatoSource.fetchPlayerStats(id)
    }

    override suspend fun getSeason(id: String):
            Result<Unit, SpadesBO> {
        return bradatoSource.fetchTeamSquad(id)
    }

    override suspend fun getProductByPage(id: String, page: Int): Result<Unit, SocialOembed> {
        return pagedSource.fetchPage(id, page)
    }
    override suspend fun getProductPreview(id: String): Result<Unit, SocialOembed> {
        return localSource.loadUser(id)
    }

    override suspend fun getPromotion(id: String): Result<Unit, EntityPair> {
        return bradatoSource.fetchMatchDetail(id)
    }

    override suspend fun getComposition(id: String): Result<Unit, Holder> {
        return bradatoSource.fetchMatchEvents(id)
    }

    override suspend fun getProductSummary(id: String): Result<Unit, SocialOembed> {
        // getProductPreview and getProductSummary both go to localSource for a SocialOembed; the
        // first calls loadUser and the second calls updateUser.
        return localSource.updateUser(id)
    }

    override suspend fun getProductVariants(id: String): Result<Unit, TeamDashboardBo> {
        return remoteSource.fetchTeamInfo(id)
    }

    /**
     * Every page request is awaited inside this suspend function, so the returned Deferred is
     * already completed by the time the function returns.
     */
    override suspend fun getWishlist(id: String, isDisqusEnabled: Boolean): Deferred<BradatoPanelBO> {

        val deferred = CompletableDeferred<BradatoPanelBO>()

        // Page 1 fixes totalMessages and the page count. With 85 messages, 85 / 40 is 2 in integer
        // division, so numPages is 3 and pages 2 and 3 are fetched in order.
        getBradatoPageRequest(id, 1, isDisqusEnabled).fold(
                success = { bradatoPanelBO ->
                    val numPages = (Math.abs(bradatoPanelBO.totalMessages / 40) + 1)
                    val bradatoList = arrayListOf<BradatoMessageBO>()
                    bradatoList.addAll(bradatoPanelBO.list)

                    if (numPages > 1) {
                        for (pageNumber in 2..numPages) {
                            // When a later page fails, the deferred is completed with a copy of
                            // the messages gathered so far. This check then stops the loop before
                            // the next request is made.
                            if (deferred.isCompleted) break
                            // Collects the remaining pages into the shared list
                            run {
                                getBradatoPageRequest(id, pageNumber, isDisqusEnabled).fold(
                                        success = { page -> bradatoList.addAll(page.list) },
                                        error = { deferred.complete(BradatoPanelBO(bradatoPanelBO.totalMessages, bradatoList.toList())) }
                                )
                            }
                        }
                    }

                    runBlocking {
                        // If a later page already failed, this complete call returns false and the
                        // earlier partial panel stays in place.
                        deferred.complete(BradatoPanelBO(bradatoPanelBO.totalMessages, bradatoList))
                    }
                },
                error = {
                    deferred.complete(BradatoPanelBO(0, emptyList()))
                }
        )
        return deferred
    }

    override suspend fun getOutfit(id: String): Result<Unit, MatchPhase> {
        return remoteSource.fetchSeasonInfo(id)
    }

    override suspend fun getLook(id: String): Result<Unit, BradatoPanelBO> {
        // The summary is a single response, so unlike getWishlist no further pages are requested.
        return commentSource.getSummaryComments(id).fold(
                success = { summary ->
                    runBlocking {
                        val array = arrayListOf<BradatoMessageBO>()
                        summary.messages.forEach { item ->
                            val user: BradatoUserProfileDTO? = summary.profiles?.get(item.authorId)
                            // Threads are keyed by an underscore followed by the message id; for
                            // example, message 42 is looked up as "_42".
                            val thread: ThreadDTO? = summary.threads?.get("_" + item.id)
                            val pattern = twitterStatusPattern
                            val messages = arrayListOf<BradatoMessageBO>()

                            // Escaped quotes are turned back into plain quotes before parsing.
                            // Null content becomes an empty string, which gives an empty body and
                            // skips the entry built from the element.
                            val rawText = item.content?.replace("\\\"", "\"") ?: ""
                            val contentBody = Jsoup.parse(rawText).body()
                            if (contentBody.html() != null && contentBody.html().isNotEmpty()) {
                                // Each message therefore yields one or two entries, and the entry
                                // built from the parsed HTML comes before the one built from the
                                // raw item.
                                messages.add(contentBody.toMessageBoFromElement(item, user, thread))
                            }
                            messages.add(item.toMessageBo(user, thread))
                            array.addAll(messages)
                        }

                        // totalMessages is taken from the summary, not from the size of array,
                        // which can hold up to twice as many entries as there were messages. The
                        // built panel is logged at debug level.
                        BradatoPanelBO(
                                summary.totalMessages,
                                array
                        ).also { Timber.d("getBradatoPage $it") }
                    }
                },
                error = { }
        )
    }

    override suspend fun getPrices(id: String): Result<Unit, LiveScoreboardBasketBo> {
        return detailRepository.fetchLocations(id)
    }

    override suspend fun searchMatches(id: String, tag: String): Result<Unit, List<MatchRelatedNews>> {
        return detailRepository.fetchSections(id, tag)
    }

    override suspend fun getPricing(id: String): Result<Unit, LiveScoreboardTennisBO> {
        return detailRepository.fetchSettings(id)
    }

    override suspend fun getVideo(id: String):
            Result<Unit, SquadGeneralBO> {
        return bradatoSource.fetchCompetition(id)
    }

    /**
     * getLocalCache and getSessionCache read awayTeam and homeTeam from the same injected
     * MatchInfo, so both return values from that one instance.
     */
    override fun getLocalCache(): AdsPositions {
        return config.awayTeam
    }

    override fun getSessionCache(): AdsPositions {
        return config.homeTeam
    }

    /**
     * Forwards id and sectionId to fetchStore and returns its LiveScoreboardBo result; nothing is
     * saved in this class.
     */
    override suspend fun saveConfiguration(id: String, sectionId: String): Result<Unit, LiveScoreboardBo> {
        return detailRepository.fetchStore(id, sectionId)
    }
}
