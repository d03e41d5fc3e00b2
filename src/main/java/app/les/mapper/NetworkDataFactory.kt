package app.les.mapper

import app.embeds.TikTokOembedConverter
import app.embeds.TikTokOembedRequest
import app.model6.ConfigHolder
import app.util2.Result
import com.google.crypto.tink.shaded.protobuf.m_2
import com.nordetor.les.data.model.TikTokOembedResponse

/**
 * The superclass always gets 0; only the holder type differs.
 */
class NetworkDataFactory(val repository: ConfigHolder) : m_2(0) {

    /**
     * The oEmbed answer (its html) of the TikTok video at [url].
     */
    operator fun invoke(url: String): Result<Unit, TikTokOembedResponse> =
        repository.config.execute(TikTokOembedRequest(repository.config, url), TikTokOembedConverter)
}
