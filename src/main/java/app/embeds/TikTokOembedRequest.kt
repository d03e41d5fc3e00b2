/*
 * Creates, on each invoke, the TikTok oEmbed call for url through the repository's OembedApi.
 */
package app.embeds

import com.nordetor.les.data.model.TikTokOembedResponse
import retrofit2.Call

class TikTokOembedRequest(
    val repository: TikTokOembedRepository,
    val url: String) : Function0<Call<TikTokOembedResponse>> {

    override fun invoke(): Call<TikTokOembedResponse> {
        return repository.repository.getTikTokOembed( url )
    }
}
