package app.detail

import app.article.ContentBlock
import app.article.SocialMediaType
import app.util2.Result
import logging.Logger
import app.detail.state.DetailState

/**
 * Does nothing when DARK_MODE_ENABLED is absent from the store. The list is changed and posted
 * only while the tweet item is still present.
 */
suspend fun DetailViewModel.asyncRequestTweet(tweetItem: ContentBlock.BradatoTemporalTweetVO, tweetKey: String) {
    val darkModeEnabled = keyValueStore.getInt("DARK_MODE_ENABLED") ?: return
    when (val result = api.getProductByPage(tweetItem.tweet, darkModeEnabled)) {
        is Result.Success -> {
            Logger.debug("tweet correcto ${tweetItem.tweet}")
            if (items.contains(tweetItem)) {
                // La primera tweetItem encontrada sera la correcta
                val fPos = items.indexOf(tweetItem)
                // Removing first shifts later items left, so fPos is where the tweet stood.
                // For [A, T, B] the result is [A, summary, B].
                items.remove(tweetItem)
                items.add(
                    fPos,
                    ContentBlock.SocialSummaryVO(
                        id = "SocialSummaryVO$tweetKey",
                        html = result.value.html,
                        media = result.value.media,
                        type = SocialMediaType.TWITTER,
                        thumbnailUrl = result.value.thumbnailUrl,
                    )
                )
                detailState.postValue(DetailState.PdfsLoaded(items.toList()))
            }
        }

        is Result.Failure -> Logger.debug("tweet error ${tweetItem.tweet}")
    }
}
