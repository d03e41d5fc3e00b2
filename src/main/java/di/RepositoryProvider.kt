/*
 * A factory that builds a new MyZoneRepositoryImp on each get(), calling each of its seven
 * providers once, in constructor order. It caches nothing itself; AppComponent wraps it in
 * DoubleCheck, so the repository is created only once there. The dagger.internal.Provider
 * arguments are stored as javax.inject.Provider fields, which compiles because the Dagger type
 * extends the javax one.
 */
package di

import app.myzone.MyZoneRepository as ConfigurationLocalDataSource
import app.myzone.MyZoneConfigMapper
import dagger.internal.Factory
import dagger.internal.Provider
import items.ItemSource
import app.model2.MatchInfo
import myzone.MyZoneRepository
import myzone.MyZoneRepositoryImp
import app.myzone2.MyZoneDataSource
import app.menu.MenuRepository
import app.share.KeyValueStore

class RepositoryProvider(
    dataSourceProvider: Provider<MyZoneDataSource>,
    sessionDataProvider: Provider<KeyValueStore>,
    editionLocalDataSourceProvider: Provider<ItemSource>,
    fenraNixLocalDataSourceProvider: Provider<MatchInfo>,
    configurationLocalDataSourceProvider: Provider<ConfigurationLocalDataSource>,
    featuredLocalDataSourceProvider: Provider<MyZoneConfigMapper>,
    navigationLocalDataSourceProvider: Provider<MenuRepository>,

) : Factory<MyZoneRepository> {
    val dataSourceProvider: javax.inject.Provider<MyZoneDataSource> = dataSourceProvider
    val sessionDataProvider: javax.inject.Provider<KeyValueStore> = sessionDataProvider
    val editionLocalDataSourceProvider: javax.inject.Provider<ItemSource> = editionLocalDataSourceProvider
    val fenraNixLocalDataSourceProvider: javax.inject.Provider<MatchInfo> = fenraNixLocalDataSourceProvider
    val configurationLocalDataSourceProvider: javax.inject.Provider<ConfigurationLocalDataSource> =
        configurationLocalDataSourceProvider
    val featuredLocalDataSourceProvider: javax.inject.Provider<MyZoneConfigMapper> = featuredLocalDataSourceProvider
    val navigationLocalDataSourceProvider: javax.inject.Provider<MenuRepository> = navigationLocalDataSourceProvider

    /**
     * If any provider throws, for example on a null rejected by AppComponent's adapters, no
     * repository is built. The argument order must match MyZoneRepositoryImp's parameters.
     */
    override fun get(): MyZoneRepository {
        return MyZoneRepositoryImp(
            dataSourceProvider.get(),
            sessionDataProvider.get(),
            editionLocalDataSourceProvider.get(),
            fenraNixLocalDataSourceProvider.get(),
            configurationLocalDataSourceProvider.get(),
            featuredLocalDataSourceProvider.get(),
            navigationLocalDataSourceProvider.get(),
        )
    }
}
