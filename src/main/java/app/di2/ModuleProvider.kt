/*
 * A single provider class whose get() builds one of three objects, chosen by kind, from one
 * injected provider. The three objects are the context's package name, a Retrofit client for the
 * threads API, and a local data source over the Room configuration DAO. Nothing is cached, so each
 * call builds again.
 */
package app.di2

import android.content.Context
import app.myzone.data.MyZoneConfigurationLocalDataSource
import app.network7.UserAgentInterceptor
import es.braratra.sdosproject.data.AppRoomDatabase
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pw.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ModuleProvider(@JvmField val provider: javax.inject.Provider<*>, @JvmField val kind: Int) : e2.b_2<Any>, dagger.internal.Factory<Any> {
  override fun get(): Any {
    // Any kind other than 0 or 1 falls through to the database branch.
    return when (kind) {
      0 -> {
        val packageName = (provider.get() as Context).packageName
        if (packageName == null) {
          throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        packageName
      }

      1 -> {
        val interceptor = provider.get() as Interceptor
        val builder = Retrofit.Builder()
        builder.baseUrl("https://disqus.com/api/3.0/threads/")
        // Interceptors run in the order added: the injected one, then the user agent, then the
        // redirect.
        builder.client(OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(UserAgentInterceptor()).addInterceptor(network.ServerRedirect).build())
        builder.addConverterFactory(MoshiConverterFactory.create())
        builder.build()
      }

      else -> {
        val database = provider.get() as AppRoomDatabase
        MyZoneConfigurationLocalDataSource(database.myZoneConfigurationDao())
      }
    }
  }
}
