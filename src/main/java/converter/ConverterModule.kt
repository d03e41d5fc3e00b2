package converter

import app.di3.NetworkProvider
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * The Retrofit of the @Url-only results services that di.AppComponent creates MyZoneApi from
 * (through app.di.ProviderFactory kind 1): app.di3.NetworkProvider's, over the interceptor its
 * source yields.
 */
class ConverterModule(val source: Provider<*>, val kind: Int) : Factory<Any> {
    override fun get(): Any = NetworkProvider(js.a_2 { source.get() }, 0).get()
}
