/*
 * Returns one of three objects chosen by kind: two web-service interfaces created from an injected
 * Retrofit, or an AuthorRepository assembled from the database's author DAO and a config provider.
 * The casts in each branch tie every kind to specific provider types.
 */
package app.di4

import app.remoteconfig.GeneralConfigProvider
import es.braratra.capi.remote.ws.CoverWS
import es.braratra.sdosproject.data.AppRoomDatabase
import dagger.internal.Factory
import app.network4.ApiConfig
import javax.inject.Provider
import app.author.AuthorRepository
import retrofit2.Retrofit
import es.braratra.biwenger.remote.ws.SummaryOnliveWs

// Serves one of three bindings, chosen by kind: 0 the summary web service, 1 the cover web service, otherwise the author repository
class WsDatabaseFactory(
    val source: Any,
    provider: dagger.internal.Provider<*>,
    val kind: Int
) : Factory<Any> {
    val provider: Provider<*> = provider

    /**
     * Used for kind 2: its first argument becomes the provider field and must yield an
     * AppRoomDatabase, while its second becomes source and must yield a GeneralConfigProvider.
     */
    constructor(provider: dagger.internal.Provider<*>, source: dagger.internal.Provider<*>) : this(source, provider, 2)

    override fun `get`(): Any {
        when (kind) {
            0 -> { val source = source as RetrofitConfig
            val it = provider.get() as Retrofit
            return it.create(SummaryOnliveWs::class.java)
            }
            1 -> { val source = source as ApiConfig
            val it = provider.get() as Retrofit
            return it.create(CoverWS::class.java)
            }
            else -> { val database = provider.get() as AppRoomDatabase
            val it = (source as Provider<*>).get() as GeneralConfigProvider
            return AuthorRepository(database.authorDao(), it)
            }
        } }
}
