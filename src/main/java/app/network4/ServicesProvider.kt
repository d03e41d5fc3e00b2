/*
 * Dagger factory that builds one of two data sources, depending on which constructor was used. The
 * ApiConfig constructor yields an OembedDataSourceImpl over an OembedPostApi. The two-provider
 * constructor yields a MyZoneDataSourceImpl over a ConfigurationApi and a BusinessUnitApi. Each
 * get() constructs a new object.
 */
package app.network4

import api.remote.OembedPostApi
import app.myzone2.MyZoneDataSourceImpl
import app.oembed.OembedDataSourceImpl
import data.remote.api.BusinessUnitApi
import data.remote.api.ConfigurationApi

class ServicesProvider : dagger.internal.Factory<Any> {
    /**
     * Fixed by the constructor, 0 for the ApiConfig one and 1 for the two-provider one; get()
     * treats any value other than 0 like 1.
     */
    private val index: Int
    private val instance: Any
    private val provider: javax.inject.Provider<*>

    constructor(module: ApiConfig, provider: dagger.internal.Provider<*>) {
        index = 0
        instance = module
        this.provider = provider
    }

    constructor(provider: javax.inject.Provider<*>, instance: javax.inject.Provider<*>) {
        index = 1
        this.instance = instance
        this.provider = provider
    }

    override fun get(): Any {
        return when(index) {
            0 -> {
                val webServices: OembedPostApi = provider.get() as OembedPostApi
                OembedDataSourceImpl(webServices)
            }
            else -> {
                val configurationWebServices: ConfigurationApi = provider.get() as ConfigurationApi
                // instance must yield a BusinessUnitApi, otherwise the cast throws.
                val businessUnitWebServices: BusinessUnitApi = (instance as javax.inject.Provider<*>).get() as BusinessUnitApi
                MyZoneDataSourceImpl(
                    configurationWebServices,
                    businessUnitWebServices
                )
            }
        }
    }

}
