/*
 * Type 0 wraps the provider's MatchesDataSource in a new RemoteSourceImpl, and other types create
 * SummaryDisqusWs from a Retrofit. A mismatched provider fails with ClassCastException.
 */
package di

import dagger.internal.Factory
import dagger.internal.Provider
import match.datasource.MatchesDataSource
import app.remote.RemoteSourceImpl
import retrofit2.Retrofit
import summary.SummaryDisqusWs

class SummaryProvider(provider: Provider<*>, val type: Int) : Factory<Any> {
    val provider: javax.inject.Provider<*> = provider

    override fun get(): Any {
        return when (type) {
            0 -> RemoteSourceImpl(provider.get() as MatchesDataSource)
            else -> (provider.get() as Retrofit).create(SummaryDisqusWs::class.java)
        }
    }
}
