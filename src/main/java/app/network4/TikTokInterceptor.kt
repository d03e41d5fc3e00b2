package app.network4

import okhttp3.Interceptor
import okhttp3.Response

/**
 * On the TikTok oEmbed client: asks the oEmbed endpoint for its JSON form, the one the client's
 * Moshi converter reads into SocialOembedDTO.
 */
class TikTokInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
