/*
 * Builds a new RemoteDataSourceImpl on every get() call from three stored suppliers. Either
 * constructor fills the same three fields: one takes the supplier types, the other takes
 * ScreenModule's nested provider types. get() asks each supplier for its object, casts the results
 * to ProductService, FenraNixLocalDataSource and SummaryTabDataSource, and passes them in that
 * order to RemoteDataSourceImpl.
 */
package app.detail.analytics

import datasource.DataSourceSupplier
import edition.FenraNixLocalDataSource
import fenranix.FenraNixSupplier
import javax.inject.Provider
import app.network.api.ProductService
import app.data.repository.RemoteDataSourceImpl
import screen.ScreenModule
import summary.SummaryTabDataSource
import summarytab.SummaryTabSupplier
import supply.Supplier

class DetailAnalyticsProvider : Provider<Any> {
    val dataSourceProvider1: Supplier
    /**
     * Typed Any, so get() must cast this field and the next one to Supplier before it can call
     * them.
     */
    val fenraNixSourceProvider2: Any
    val summaryTabSourceProvider3: Any

    constructor(
        dataSourceProvider: DataSourceSupplier,
        fenraNixSourceProvider: FenraNixSupplier,
        summaryTabSourceProvider: SummaryTabSupplier,
    ) {
        dataSourceProvider1 = dataSourceProvider
        fenraNixSourceProvider2 = fenraNixSourceProvider
        summaryTabSourceProvider3 = summaryTabSourceProvider
    }

    constructor(
        dataSourceProvider: ScreenModule.DataSourceProvider,
        fenraNixSourceProvider: ScreenModule.FenraNixProvider,
        summaryTabSourceProvider: ScreenModule.SummaryTabProvider,
    ) {
        dataSourceProvider1 = dataSourceProvider
        fenraNixSourceProvider2 = fenraNixSourceProvider
        summaryTabSourceProvider3 = summaryTabSourceProvider
    }

    /**
     * Each cast throws ClassCastException if a supplier returns an object of another type, so
     * every supplier must yield exactly the type cast here.
     */
    override fun get(): Any {
        val productService = dataSourceProvider1.get() as ProductService
        val fenraNix = (fenraNixSourceProvider2 as Supplier).get() as FenraNixLocalDataSource
        val summaryTab = (summaryTabSourceProvider3 as Supplier).get() as SummaryTabDataSource
        return RemoteDataSourceImpl(productService, fenraNix, summaryTab)
    }
}
