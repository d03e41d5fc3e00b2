/*
 * Wraps one untyped source and uses it in one of two roles: a tracked task whose cancellation is
 * reported to a listener, or a provider of the interceptor used to build a Retrofit client. Each
 * method casts the source to the type it needs. Only the method matching the source's real type
 * succeeds; the other throws ClassCastException.
 */
package app.network.provider

import app.config.ConfigError
import app.mapping.CalendarDataSource
import com.google.android.gms.tasks.OnCanceledListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ClientProvider(val source: Any)
    : ListenerQueue.Notifier, dagger.internal.Factory<Retrofit> {

    constructor(source: ConfigError) : this(source as Any)

    constructor(source: CalendarDataSource) : this(source as Any)

    override fun notifyListener(listener: Any, status: TrackedTask.Status) {
        val task = source as TrackedTask
        val canceledListener = listener as OnCanceledListener
        // The task is recorded before onCanceled runs, so the tracker already holds it when the
        // listener fires.
        TaskTracker.instance.record(task)
        canceledListener.onCanceled()
    }

    override fun get(): Retrofit {
        val logginInterceptor = (source as javax.inject.Provider<*>).get() as Interceptor
        return Retrofit.Builder().apply {
            baseUrl("https://api.media.example")
            // Interceptors run in the order they are added, so the source's interceptor sees each
            // request before network.ServerRedirect.
            client(OkHttpClient().newBuilder().addInterceptor(logginInterceptor).addInterceptor(network.ServerRedirect).build())
            addConverterFactory(MoshiConverterFactory.create())
        }.build()
    }
}
