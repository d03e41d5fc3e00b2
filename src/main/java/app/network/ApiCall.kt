package app.network

/**
 * The account service's call under its readable name: the renamed Retrofit call that
 * RemoteFeedService returns, enqueued with an ApiCallback.
 */
typealias ApiCall<T> = pw.d<T>
