package injection2

import app.bradato.api.BradatoApi
import app.calendar3.BiwengerDataSourceImpl
import app.live.remote.LiveInfoApi
import app.live.remote.MotorApi
import com.google.gson.Gson
import data.service.CompetitionService
import app.newsdetail.FootballApi
import app.setup.BaseApplication
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import network.CacheConfig
import network.RetrofitProvider
import network.ServerRedirect
import okhttp3.OkHttpClient

/**
 * The main screen's component (MainActivity's, the componentMainActivity of MyZoneComponent): the
 * detail repository over the application's stores, the live-score source and the edition's settings. The repository is
 * made on the first call of footballApi, so a screen that calls none (the football live score)
 * opens while a store is still unwired.
 */
class MainActivityComponent(application: BaseApplication) : DependencyContainer, DataSourceComponent, ServiceComponent {

    override val dataSource: DataSourceComponent get() = this
    override val serviceComponent: ServiceComponent get() = this

    private val repository by lazy {
        val stores = application.sportsStores
        val retrofit = RetrofitProvider(CacheConfig(), dagger.internal.Provider { OkHttpClient.Builder().addInterceptor(ServerRedirect).build() }, dagger.internal.Provider { Gson() }).get() as pw.Retrofit
        val bradatoApi = (ApiServiceProvider(javax.inject.Provider { ServerRedirect }, 1).get() as pw.Retrofit).create(BradatoApi::class.java)
        SummaryRepositoryProvider(
            javax.inject.Provider { stores.getCompetitionStore() }, javax.inject.Provider { application.editionSettings },
            javax.inject.Provider { BiwengerDataSourceImpl(retrofit.create(LiveInfoApi::class.java), application.editionSettings, retrofit.create(MotorApi::class.java)) },
            javax.inject.Provider { stores.getMatchStore() }, javax.inject.Provider { stores.getScoreboardStore() }, javax.inject.Provider { stores.getTeamStore() },
            // AsOnLiveDataSourceImpl is left out: each of its calls fails, the other sources work.
            javax.inject.Provider { Proxy.newProxyInstance(CompetitionService::class.java.classLoader, arrayOf(CompetitionService::class.java)) { _, method, _ ->
                throw UnsupportedOperationException("AsOnLiveDataSourceImpl is left out: ${method.name}") } as CompetitionService },
            javax.inject.Provider { ApiServiceProvider(javax.inject.Provider { bradatoApi }, 0).get() as summarydatasource.remote.BradatoSummaryDataSource },
            // The Disqus threads client as app.di2.ModuleProvider (kind 1, left out) builds it.
            javax.inject.Provider { summarydatasource.remote.DisqusSummaryDataSourceImpl(pw.Retrofit.Builder().baseUrl("https://disqus.com/api/3.0/threads/")
                .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
                .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(com.squareup.moshi.Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()))
                .build().create(app.bradato.api.DisqusApi::class.java)) },
            javax.inject.Provider { stores.getPlayerStore() }, javax.inject.Provider { stores.getAthleteStore() }
        ).get()
    }

    override val footballApi = Proxy.newProxyInstance(FootballApi::class.java.classLoader, arrayOf(FootballApi::class.java)) { _, method, args ->
        try {
            method.invoke(repository, *args.orEmpty())
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    } as FootballApi
}
