/*
 * Exposes one method returning a MyZoneRepository; UjComponent declares the same signature.
 */
package di

import myzone.MyZoneRepository

interface DataSourceHolder {
    fun dataSource(): MyZoneRepository
}
