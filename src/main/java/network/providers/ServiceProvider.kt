/*
 * Builds remote data sources on demand, chosen by kind. With the first constructor, get() checks
 * the config's type, pulls the API from the provider and wraps it. Kind 1 gives a
 * ResultDataSourceImpl and any other kind gives a CompetitionDataSource. The other constructors
 * reuse the same two fields for oembed objects (kind 3) or for an in-memory byte buffer and a
 * DataOutputStream that writes into it (kind 0).
 */
package network.providers

import api.remote.ScoresApi
import app.calendar3.ResultDataSourceImpl
import app.di4.RetrofitConfig
import app.live.remote.DataResultsApi
import app.mapping.CompetitionDataSource
import app.network4.ApiConfig
import app.oembed.OembedRepository
import app.oembed.OembedSource
import dagger.internal.Factory
import factory.ProviderRef
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import javax.inject.Provider

class ServiceProvider : Factory<Any> {
    val kind: Int
    val databaseClient: Any
    val retrofitClient: Any

    constructor(databaseClient: Any, retrofitClient: ProviderRef<*>, kind: Int) {
        this.kind = kind
        this.databaseClient = databaseClient
        this.retrofitClient = retrofitClient
    }

    override fun get(): Any {
        return when (kind) {
            1 -> {
                // The cast only checks the type, because the config is never passed on. A mismatch
                // throws ClassCastException.
                databaseClient as RetrofitConfig
                val resultsWS = (retrofitClient as Provider<*>).get() as DataResultsApi
                ResultDataSourceImpl(resultsWS)
            }
            else -> {
                databaseClient as ApiConfig
                val webServices = (retrofitClient as Provider<*>).get() as ScoresApi
                CompetitionDataSource(webServices)
            }
        }
    }

    constructor(oembedRepository: OembedRepository, oembedSource: OembedSource) {
        kind = 3
        databaseClient = oembedRepository
        retrofitClient = oembedSource
    }

    constructor() {
        kind = 0
        val stream = ByteArrayOutputStream(512)
        databaseClient = stream
        retrofitClient = DataOutputStream(stream)
    }
}
