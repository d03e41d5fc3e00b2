/*
 * Creates the Twitter oEmbed call on each invoke, first appending tweetId to a fixed status URL.
 */
package app.embeds

import com.nordetor.les.data.model.TwitterOembedResponse
import retrofit2.Call

class TwitterOembedRequest(
    val repository: TwitterOembedRepository,
    val tweetId: String) : Function0<Call<TwitterOembedResponse>> {

    override fun invoke(): Call<TwitterOembedResponse> {
        return repository.repository.getTwitterOembed("https://twitter.com/twitter/status/${tweetId}")
    }

}
