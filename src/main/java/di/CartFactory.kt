package di

import dagger.internal.Factory
import dagger.internal.Provider
import data.remote.api.BusinessUnitApi
import retrofit2.Retrofit

/**
 * Creates the business-unit API of the preferences service from the Retrofit its provider yields
 * (app.di.data.DataModule type 2); app.network4.ServicesProvider reads it as BusinessUnitApi.
 */
class CartFactory(retrofitProvider: Provider<*>, val type: Int) : Factory<Any> {
    val retrofitProvider: javax.inject.Provider<*> = retrofitProvider

    override fun get(): Any = (retrofitProvider.get() as Retrofit).create(BusinessUnitApi::class.java)
}
