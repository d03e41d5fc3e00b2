/*
 * Builds a new NewsDetailRepositoryImp on each get() call. It takes one instance from each of the
 * eleven providers and passes them positionally into the constructor. Every call queries every
 * provider again, so whether sources are shared between repositories depends on how those
 * providers are scoped. The field names do not follow the types they yield: dataSource yields a
 * LegalService, twitterSource a PagedService and audioDetailsSource a SearchService. The declared
 * types and the argument positions are what bind each source to a repository slot.
 */
package injection2

import app.model2.MatchInfo
import app.network.api.LatestService
import app.network.api.LegalService
import app.network.api.PagedService
import app.network.api.SearchService
import app.network.api.StoreService
import app.network.api.UserService
import app.newsdetail.NewsDetailRepositoryImp
import data.service.CompetitionService
import data.service.FootballService
import summarydatasource.remote.DisqusSummaryDataSource
import summarydatasource.remote.BradatoSummaryDataSource

class SummaryRepositoryProvider(
    private val dataSource: javax.inject.Provider<LegalService>,
    private val fenraNixSource: javax.inject.Provider<MatchInfo>,
    private val summaryTabSource: javax.inject.Provider<FootballService>,
    private val oembedSource: javax.inject.Provider<UserService>,
    private val twitterSource: javax.inject.Provider<PagedService>,
    private val tiktokSource: javax.inject.Provider<LatestService>,
    private val asOnLiveSource: javax.inject.Provider<CompetitionService>,
    private val bradatoSummarySource: javax.inject.Provider<BradatoSummaryDataSource>,
    private val disqusSource: javax.inject.Provider<DisqusSummaryDataSource>,
    private val scoreboardSource: javax.inject.Provider<StoreService>,
    private val audioDetailsSource: javax.inject.Provider<SearchService>,
) : dagger.internal.Factory<NewsDetailRepositoryImp> {

    override fun get(): NewsDetailRepositoryImp {
        // Providers are queried in the same order as the constructor arguments, so any work a
        // provider does on get() happens in that order.
        val articleDataSource = dataSource.get()
        val fenraNixDataSource = fenraNixSource.get()
        val summaryTabDataSource = summaryTabSource.get()
        // The MatchInfo from fenraNixSource fills the repository's local edition-info slot.
        val fenraNixLocalDataSource = fenraNixDataSource
        // The explicit UserService type pins this value to the repository's fourth parameter, and
        // the alias below adds no conversion.
        val oembedDataSource: UserService = oembedSource.get()
        val generalOembedDataSource: UserService = oembedDataSource
        val twitterRemoteDataSource = twitterSource.get()
        val twitterDataSource = twitterRemoteDataSource
        val tiktokRemoteDataSource = tiktokSource.get()
        val tiktokDataSource = tiktokRemoteDataSource
        val asOnLiveRemoteDataSource = asOnLiveSource.get()
        val asOnLiveDataSource = asOnLiveRemoteDataSource
        val bradatoRemoteDataSource = bradatoSummarySource.get()
        val bradatoDataSource = bradatoRemoteDataSource
        val disqusRemoteDataSource = disqusSource.get()
        val disqusDataSource = disqusRemoteDataSource
        val scoreboardRemoteDataSource = scoreboardSource.get()
        val scoreboardDataSource = scoreboardRemoteDataSource
        val audioDetailsRemoteDataSource = audioDetailsSource.get()
        val audioDetailsDataSource = audioDetailsRemoteDataSource
        // The argument order must match the constructor order exactly: LegalService, MatchInfo,
        // FootballService, UserService, PagedService, LatestService, CompetitionService,
        // BradatoSummaryDataSource, DisqusSummaryDataSource, StoreService, SearchService. If
        // constructor parameters are reordered, this call must be reordered to match.
        return NewsDetailRepositoryImp(
            articleDataSource,
            fenraNixLocalDataSource,
            summaryTabDataSource,
            generalOembedDataSource,
            twitterDataSource,
            tiktokDataSource,
            asOnLiveDataSource,
            bradatoDataSource,
            disqusDataSource,
            scoreboardDataSource,
            audioDetailsDataSource
        )
    }
}
