package es.braratra.results.di

import app.menu.MenuRepository
import app.model2.MatchInfo
import app.share.KeyValueStore
import com.google.gson.Gson
import data.service.SeasonFlowSource
import okhttp3.Interceptor

/**
 * What the results screen casts the application to: the components it builds its view model,
 * sources and ads from.
 */
interface ResultComponentProvider {

    fun provideResultComponent(): ResultComponent

    interface ResultComponent {
        fun fragmentComponent(): FragmentComponent
    }

    interface FragmentComponent {
        val parent: MainComponent
    }

    interface MainComponent {
        val preferencesComponent: PreferencesComponent
        val coreComponent: CoreComponent
        val commonComponent: CommonComponent
        val seasonComponent: SeasonComponent
        val networkComponent: NetworkComponent
    }

    /** The session store. */
    interface PreferencesComponent {
        fun keyValueStore(): KeyValueStore?
    }

    /** The edition's settings and the menu the results section is found in. */
    interface CoreComponent {
        fun matchInfo(): MatchInfo?
        fun emitter(): MenuRepository?
    }

    interface CommonComponent {
        fun gson(): Gson?
    }

    /** The results of a day, by sport. */
    interface SeasonComponent {
        fun seasonFlowSource(): SeasonFlowSource?
    }

    /** The interceptor every results-backend client adds. */
    interface NetworkComponent {
        fun interceptor(): Interceptor?
    }
}
