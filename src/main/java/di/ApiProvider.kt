package di

import app.myzone2.MyZoneDataSource

/**
 * Gives the my-zone preferences service's data source (UjComponent.payment()).
 */
interface ApiProvider {
    fun dataSource(): MyZoneDataSource
}
