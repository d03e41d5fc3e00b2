package es.braratra.newcalendar.di

import app.model2.MatchInfo
import okhttp3.Interceptor

/** What a calendar page casts the application to: the interceptor its clients add, and the edition. */
interface NewCalendarComponentProvider {

    fun getComponent(): Component

    interface Component {
        fun getRouteArgs(): Pipeline
    }

    interface Pipeline {
        val parent: Parent
    }

    interface Parent {
        val apiService: ApiService
        val cache: Cache
    }

    interface ApiService {
        val interceptor: Interceptor?
    }

    interface Cache {
        fun getCache(): MatchInfo?
    }
}
