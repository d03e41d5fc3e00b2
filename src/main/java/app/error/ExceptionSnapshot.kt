/*
 * Serves two roles through the same four fields. The first constructor records an exception's
 * message, class name, converted stack trace and cause chain. The second stores an API config and
 * three providers, which get later combines into a NewsCoverDataSourceImpl.
 */
package app.error

import api.remote.CapiContentApi
import api.remote.StoriesApi
import app.fetch.StringFetcher
import app.network4.ApiConfig
import app.oembed.NewsCoverDataSourceImpl
import app.provider.Factory
import app.provider.InstanceProvider
import app.provider.Provider

class ExceptionSnapshot : Factory<Any> {
    val message: Any?
    val className: Any?
    val stackTrace: Any?
    val cause: Provider<*>?

    constructor(
        exception: Throwable,
        converter: StackTraceConverter,
    ) {
        message = exception.localizedMessage
        className = exception::class.java.name
        stackTrace = converter.convert(exception.stackTrace)
        // Recurses down the cause chain, one nested snapshot per cause, and ends with null at the
        // innermost throwable.
        cause = exception.cause?.let { ExceptionSnapshot(exception = it, converter = converter) }
    }

    constructor(
        apiConfig: ApiConfig,
        newsCoverWS: InstanceProvider<*>,
        storiesWS: InstanceProvider<*>,
        authorProvider: InstanceProvider<*>,
    ) {
        message = apiConfig
        className = newsCoverWS
        stackTrace = storiesWS
        cause = authorProvider
    }

    /**
     * The casts assume the second constructor was used; on a snapshot of an exception they throw.
     */
    override fun get(): Any {
        val apiConfig = message as ApiConfig
        val newsCoverWS = (className as Provider<CapiContentApi>).get()
        val storiesWS = (stackTrace as Provider<StoriesApi>).get()
        val authorLocalDataSource = (cause as Provider<StringFetcher>).get()

        return NewsCoverDataSourceImpl(
            newsCoverWS,
            storiesWS,
            authorLocalDataSource,
        )
    }
}
