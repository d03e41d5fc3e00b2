/*
 * Checks whether a video can be played and describes it as ArticleParams. isVideoAvailable
 * validates the id and account, fills the URL template with buildUrl, and maps each response from
 * MisaViaSource. An empty id or a null or empty account gives a flow that throws
 * VideoErrorException only when collected. A response with no external asset, DailyMotion or
 * YouTube details also throws VideoErrorException.
 */
package app.misavia

import app.locale.ArticleParams
import app.model2.MatchInfo
import es.braratra.videocheker.remote.exceptions.VideoErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import video.remote.MisaViaSource

class MisaViaRepositoryImpl(
    private val remoteService: MisaViaSource,
    private val urlConfig: MatchInfo
) : MisaViaRepository {

    override suspend fun isVideoAvailable(id: String, account: String?): Flow<ArticleParams> {
        return if (id.isNotEmpty() && !account.isNullOrEmpty()) {
            val baseUrl = buildUrl(id, account)
            remoteService.getVideoExternal(baseUrl)
                .also { Timber.d("RESULT OK") }
                .map {
                    val assetExternalVideoDTO = it?.assetExternalVideo
                    val youtubeDetailsDTO = it?.youtubeDetails
                    // The URL comes from the external asset first, then the last YouTube entry,
                    // then an empty string; for example, with no asset and YouTube URLs [a, b],
                    // url is b.
                    val url = assetExternalVideoDTO?.videoUrl?.url ?: (youtubeDetailsDTO?.videoUrls?.lastOrNull()?.url ?: "")
                    val dailyMotionDetailsDTO = it?.dailyMotionDetails
                    // At least one video source has to be present
                    if (assetExternalVideoDTO == null && dailyMotionDetailsDTO == null && youtubeDetailsDTO == null) {
                        throw VideoErrorException()
                    }
                    ArticleParams(
                        url,
                        dailyMotionDetailsDTO?.expirationDate,
                        dailyMotionDetailsDTO?.blockMessage,
                        if (dailyMotionDetailsDTO != null) dailyMotionDetailsDTO.noGeoVideoBlocked else false,
                        youtubeDetailsDTO?.videoUrls?.lastOrNull()?.url,
                        it?.source,
                        it?.tags
                    )
                }
        } else {
            // The flow builder runs its block only on collection, so the error reaches the
            // collector and not the caller of isVideoAvailable.
            flow {
                throw VideoErrorException()
            }
        }


    }

    /**
     * Replaces the placeholders in the template; for example, "/%ACCOUNT%/v/%ID%" with account
     * "acc" and id "7" becomes "/acc/v/7".
     */
    private suspend fun buildUrl(id: String, account: String): String {
        return urlConfig.stadium.replace(ACCOUNT, account)
            .replace(ID, id)
    }

    companion object {
        private const val ACCOUNT = "%ACCOUNT%"
        private const val ID = "%ID%"
    }
}
