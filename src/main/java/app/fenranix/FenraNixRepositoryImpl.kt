/*
 * Builds a new DefaultActionCallback on every getFenraNix call. It creates an EditionInfoWs
 * service from the HttpModule client and pairs it with the match info and string fetcher taken
 * from the RepositoryContainer.
 */
package app.fenranix

import actions.DefaultActionCallback
import app.di.components.RepositoryContainer
import app.network6.HttpModule
import webservice.EditionInfoWs

class FenraNixRepositoryImpl(
    private val retrofitProvider: HttpModule, private val apiConfigProvider: RepositoryContainer
) : FenraNixRepository {
    override fun getFenraNix(): DefaultActionCallback {
        return DefaultActionCallback(retrofitProvider.getClient().create(EditionInfoWs::class.java), apiConfigProvider.getMatchInfo(), apiConfigProvider.getStringFetcher())
    }
}
