/*
 * Fetches the oEmbed data of one tweet. It builds a request from the settings object held by the
 * repository and hands that request to the same settings object, which parses the reply with the
 * tweet oEmbed converter.
 */
package app.les.mapper

import app.embeds.TwitterOembedConverter
import app.embeds.TwitterOembedRequest
import app.model6.SettingsHolder
import app.util2.Result
import com.google.crypto.tink.shaded.protobuf.m_2
import com.nordetor.les.data.model.TwitterOembedResponse

class RemoteDataFactory(val repository: SettingsHolder) : m_2(0) {

    /**
     * The oEmbed answer (its html) of the tweet [tweetId].
     */
    operator fun invoke(tweetId: String): Result<Unit, TwitterOembedResponse> =
        repository.settings.execute(TwitterOembedRequest(repository.settings, tweetId), TwitterOembedConverter)
}
