package app.network

/**
 * The account service's call under its readable name: the Retrofit call that
 * RemoteFeedService returns, enqueued with an ApiCallback.
 */
typealias ApiCall<T> = retrofit2.Call<T>
