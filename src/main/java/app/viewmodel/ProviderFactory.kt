/*
 * Dagger Factory that builds one of two data sources from a pair of providers, choosing by an
 * integer tag.
 */
package app.viewmodel

import app.data.content.ContentDataSourceImpl
import dagger.internal.Factory
import app.database.SelectedEditionSource
import javax.inject.Provider
import app.remoteconfig.NotificationProvider
import data.service.CalendarFlowSource
import data.service.CompetitionService
import app.share.KeyValueStore

class ProviderFactory(
    firstProvider: dagger.internal.Provider<*>,
    secondProvider: dagger.internal.Provider<*>,
    private val tag: Int,
) : Factory<Any> {
    private val firstProvider: Provider<*> = firstProvider
    private val secondProvider: Provider<*> = secondProvider

    // tag decide qué dependencia se construye con los dos proveedores
    override fun get(): Any =
        when (tag) {
            // Each get builds a new instance. Provider order matters, because a provider that
            // yields the wrong type makes the cast throw ClassCastException. Any tag other than 0
            // selects SelectedEditionSource.
            0 -> ContentDataSourceImpl(firstProvider.get() as CalendarFlowSource, secondProvider.get() as CompetitionService)
            else -> SelectedEditionSource(firstProvider.get() as KeyValueStore, secondProvider.get() as NotificationProvider)
        }
}
