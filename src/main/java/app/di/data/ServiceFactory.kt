/*
 * Builds, by index, either a user data store over the preferences store or a MatchApi created by
 * Retrofit. Any index other than 0 yields the API.
 */
package app.di.data

import retrofit2.Retrofit
import app.share.UserDataStore
import app.interop.PreferencesStore
import match.api.MatchApi

class ServiceFactory(private val provider: app.di.core.Provider, private val index: Int) : app.di.provider.Provider {
  override fun get(): Any {
    return when (index) {
      0 -> {
        val preferencesUtils = provider.get() as PreferencesStore
        UserDataStore(preferencesUtils)
      }

      else -> {
        val retrofit = provider.get() as Retrofit
        retrofit.create(MatchApi::class.java)
      }
    }
  }
}
