package converter

import com.cyratra.android.utils.a_2
import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.Interceptor

/**
 * The Retrofit of the @Url-only results services that di.AppComponent creates MyZoneApi from
 * (through app.di.ProviderFactory kind 1, which takes the served retrofit2.Retrofit): the results
 * backend's client (a_2.A, Moshi with the Kotlin adapters its models need), over the interceptor
 * its source yields.
 */
class ConverterModule(val source: Provider<*>, val kind: Int) : Factory<Any> {
    override fun get(): Any = a_2.A(this, source.get() as Interceptor)
}
