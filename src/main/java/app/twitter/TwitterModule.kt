package app.twitter

import es.braratra.capi.remote.ws.TwitterWs
import retrofit2.Retrofit

/**
 * Makes the Twitter oEmbed web service on the given Retrofit.
 */
class TwitterModule {
    fun provideTwitterWs(retrofit: Retrofit): TwitterWs = retrofit.create(TwitterWs::class.java)
}
