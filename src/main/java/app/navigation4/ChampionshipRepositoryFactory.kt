/*
 * Builds a ChampionshipRepository from two Retrofit services, one for championship data and one
 * for competition links. Each service gets its own interceptor from config.navigator, which is
 * passed with retrofitBuilder to a_2.A. The API is created from the result, then wrapped in a data
 * source with a fresh EncoderRouter.
 */
package app.navigation4

import android.app.Activity
import network.api2.ChampionshipApi
import app.api.ChampionshipLinksApi
import app.mapping.ChampionshipDataSource
import app.mapping.CompetitionDataSource
import app.repository.ChampionshipRepository
import app.retrofit.RetrofitBuilder
import app.util.AppUtils
import com.cyratra.android.utils.a_2
import encoding.EncoderRouter
import okhttp3.Interceptor

class ChampionshipRepositoryFactory(val config: ScreenComponent, val retrofitBuilder: RetrofitBuilder, activity: Activity?) {

    fun createRepository(): ChampionshipRepository {
        val interceptor: Interceptor = config.navigator.getInterceptor()
        AppUtils.requireNonNullReturn(interceptor)
        val championshipApi: ChampionshipApi = a_2.A(retrofitBuilder, interceptor)
            .create(ChampionshipApi::class.java)

        val championshipDataSource = ChampionshipDataSource(championshipApi, EncoderRouter())

        // A second interceptor is requested instead of reusing the first, so the links API is
        // built with whatever getInterceptor returns on this call.
        val linksInterceptor: Interceptor = config.navigator.getInterceptor()
        AppUtils.requireNonNullReturn(linksInterceptor)
        val sportsApi: ChampionshipLinksApi = a_2.A(retrofitBuilder, linksInterceptor)
            .create(ChampionshipLinksApi::class.java)

        val sportsDataSource = CompetitionDataSource(sportsApi, EncoderRouter())

        return ChampionshipRepository(championshipDataSource, sportsDataSource)
    }
}
