/*
 * Gathers the three embed data factories behind one process-wide locator. Each property is a Lazy
 * object rather than a delegated value, so callers read .value. The first read of a service
 * fetches the matching client singleton's repository, which in turn builds that client's Retrofit
 * stack.
 */
package app.social2

import android.annotation.SuppressLint
import android.content.Context
import app.les.mapper.LocalDataFactory
import app.les.mapper.NetworkDataFactory
import app.les.mapper.RemoteDataFactory
import kotlinx.coroutines.Dispatchers

class ServiceLocator(val context: Context) {
    init {
        com.google.gson.internal.b_2.a = androidx.profileinstaller.b_2.h("PRINT_LOGS", "false")
    }

    /**
     * Read through .value like the services below, even though Dispatchers.IO is already a shared
     * object.
     */
    val dispatcher = lazy {
        Dispatchers.IO
    }

    val liveEventsService = lazy {
        LocalDataFactory(
            repository = LiveEventsClient.getInstance(context).repository
        )
    }

    val twitterService = lazy {
        RemoteDataFactory(
            repository = TwitterClient.getInstance(context).repository
        )
    }

    val tiktokService = lazy {
        NetworkDataFactory(
            repository = TikTokClient.getInstance(context).repository
        )
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ServiceLocator? = null

        fun getInstance(context: Context): ServiceLocator {
            synchronized(this) {
                var locator = instance
                if (locator == null) {
                    // Stores the application context only; once created, the same locator is
                    // returned whatever context later callers pass.
                    locator = ServiceLocator(context.applicationContext)
                    instance = locator
                }
                return locator
            }
        }
    }
}
