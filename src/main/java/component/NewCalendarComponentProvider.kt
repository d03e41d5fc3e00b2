package component

import app.model2.MatchInfo
import okhttp3.Interceptor

/** What the championship calendar casts the application to: the interceptor its clients add, and the edition. */
interface NewCalendarComponentProvider {

    fun getComponentHolder(): ComponentHolder

    interface ComponentHolder {
        fun getComponent(): Component
    }

    interface Component {
        val dependencies: Dependencies
    }

    interface Dependencies {
        val networkProvider: NetworkProvider
        val coreProvider: CoreProvider
    }

    interface NetworkProvider {
        fun getInterceptor(): Interceptor
    }

    interface CoreProvider {
        fun getCoreDependency(): MatchInfo?
    }
}
