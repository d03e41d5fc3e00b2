/*
 * Dagger factory whose get() output depends on kind: kind 2 builds a TeamLastResultsDataSource
 * from two injected providers, and every other kind builds a pw.Retrofit through createRetrofit.
 * For kind 1 that client uses Moshi with a set of Force* adapters, a fixed base URL and a
 * user-agent interceptor. For any other kind it uses a JSONP converter built on the Gson from the
 * application's NetworkComponent. Both Retrofit branches need provider to supply an Interceptor.
 */
package app.sport.model

import app.setup.BaseApplication
import com.squareup.moshi.Moshi
import es.braratra.biwenger.remote.util.ForceStringAdapter
import es.braratra.biwenger.remote.util.ForceToBasketScoreDTOAdapter
import es.braratra.biwenger.remote.util.ForceToModelOfScoresLocalOrVisitorAdapter
import es.braratra.biwenger.remote.util.ForceToReferencesDTOAdapter
import es.braratra.biwenger.remote.util.ForceToSummaryListCardAdapter
import es.braratra.biwenger.remote.util.ForceToTennisScoreDTOAdapter
import es.braratra.biwenger.remote.util.ForceToTvsDTOAdapter
import app.network7.UserAgentInterceptor
import jsonp.JsonpConverterFactory
import network.NetworkComponent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.model2.MatchInfo
import app.teampages.TeamLastResultsDataSource
import tabs.SummaryTabWs
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * dependency and provider are typed Any, and each use casts them to javax.inject.Provider, so
 * get() throws ClassCastException if they are anything else.
 */
class RetrofitProvider(val dependency: Any, val provider: Any, val kind: Int)
    : dagger.internal.Factory<Any> {
    /**
     * Sets kind 0, so both get() and createRetrofit take their else branches.
     */
    constructor(type: String, id: String): this(type, id, 0)
    /**
     * Interceptors run in the order added: the injected one first, then UserAgentInterceptor (kind
     * 1 only), then network.ServerRedirect. Moshi consults adapters in registration order, so the
     * Force* adapters are tried before its built-in ones.
     */
    fun createRetrofit(): pw.Retrofit { when(kind) { 1 -> return ((this.provider as javax.inject.Provider<*>).get() as Interceptor).let { i: Interceptor -> val builder = pw.Retrofit.Builder(); ("https://sportsnews.example/apps/datos/").let { builder.baseUrl(it) }; OkHttpClient.Builder().addInterceptor(i).addInterceptor(UserAgentInterceptor()).addInterceptor(network.ServerRedirect).build().let { builder.client(it) }; val moshi = Moshi.Builder().add(ForceToModelOfScoresLocalOrVisitorAdapter()).add(ForceToTvsDTOAdapter()).add(ForceToTennisScoreDTOAdapter()).add(ForceToBasketScoreDTOAdapter()).add(ForceToReferencesDTOAdapter()).add(ForceToSummaryListCardAdapter()).add(ForceStringAdapter()).build(); moshi.let { builder.addConverterFactory(MoshiConverterFactory.create(it)) }; builder.build() } else -> return ((this.provider as javax.inject.Provider<*>).get() as Interceptor).let { i: Interceptor -> val builder = pw.Retrofit.Builder(); OkHttpClient.Builder().addInterceptor(i).addInterceptor(network.ServerRedirect).build().let { builder.client(it) }; ("https://sportsnews.example").let { builder.baseUrl(it) }; (BaseApplication.instance.component as NetworkComponent).gsonSupplier.get().let { builder.addConverterFactory(JsonpConverterFactory(it)) }; builder.build() } } }
    /**
     * Kind 2 takes SummaryTabWs from dependency and MatchInfo from provider, while kinds 1 and 0
     * both end in createRetrofit.
     */
    override fun get() = when(kind) { 1 -> createRetrofit() 2 -> { TeamLastResultsDataSource((this.dependency as javax.inject.Provider<*>).get() as SummaryTabWs, (this.provider as javax.inject.Provider<*>).get() as MatchInfo) } else -> createRetrofit() }
}
