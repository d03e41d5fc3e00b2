/*
 * Builds one of two objects chosen by type. Type 0 gives a MatchesDataSourceImpl from a MyZoneApi
 * and a MatchInfo; any other value gives a MyZoneConfigurationParamsMapper from a KeyValueStore
 * and the aliased AppConfig. Both providers are untyped and are cast on each get(), which builds a
 * new object every time.
 */
package di

import app.remoteconfig.FeaturedProvider as AppConfig
import dagger.internal.Factory
import dagger.internal.Provider
import app.model2.MatchInfo
import match.datasource.MatchesDataSourceImpl
import app.myzone.data.MyZoneConfigurationParamsMapper
import app.share.KeyValueStore
import myzone.remote.api.MyZoneApi

class ServiceProvider(sourceProvider: Provider<*>, dependencyProvider: Provider<*>, val type: Int) : Factory<Any> {
    val sourceProvider: javax.inject.Provider<*> = sourceProvider
    val dependencyProvider: javax.inject.Provider<*> = dependencyProvider

    override fun get(): Any {
        return when (type) {
            0 -> {
                val webService = sourceProvider.get() as MyZoneApi
                val dataSource = dependencyProvider.get() as MatchInfo
                MatchesDataSourceImpl(webService, dataSource)
            }
            else -> {
                val sessionData = sourceProvider.get() as KeyValueStore
                val config = dependencyProvider.get() as AppConfig
                MyZoneConfigurationParamsMapper(sessionData, config)
            }
        }
    }
}
