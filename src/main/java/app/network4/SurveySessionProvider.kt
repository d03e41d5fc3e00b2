/*
 * Dagger factory with a private primary constructor; the two public constructors fix index and so
 * the product. Index 0 wraps an OembedThemeApi in a TwitterDataSourceImpl. Index 1 combines a
 * KeyValueStore with a SurveyProvider from the switching provider into a SelectedSurveyProvider,
 * built anew on each get().
 */
package app.network4

import api.remote.OembedThemeApi
import app.di5.AppComponent
import app.oembed.TwitterDataSourceImpl
import app.remoteconfig.SurveyProvider
import app.share.KeyValueStore
import app.survey.SelectedSurveyProvider

class SurveySessionProvider private constructor(private val index: Int,
                            private val instance: Any,
                            private val provider: dagger.internal.Provider<*>) : dagger.internal.Factory<Any> {

    constructor(module: ApiConfig, provider: dagger.internal.Provider<*>) : this(
        index = 0,
        instance = module,
        provider = provider)

    constructor(provider: dagger.internal.Provider<*>, instance: AppComponent.SwitchingProvider<*>) : this (
        index = 1,
        instance = instance,
        provider = provider)

    override fun get(): Any {
        return when(index) {
            0 -> TwitterDataSourceImpl(provider.get() as OembedThemeApi)
            else -> SelectedSurveyProvider(
                provider.get() as KeyValueStore,
                (instance as javax.inject.Provider<*>).get() as SurveyProvider)
        }
    }

}
