/*
 * Fetches the embed data for a social post and inserts a SocialSummaryVO block into items. The
 * request depends on the media name: twitter, instagram, facebook or tiktok. Each source URL is
 * URL-encoded as UTF-8 before it is passed to the API. Any other media name makes no request, so
 * nothing is inserted and no state is posted.
 */
package app.detail

import androidx.appcompat.app.AppCompatDelegate
import app.article.ContentBlock
import app.article.SocialMediaType
import app.detail.state.DetailState
import app.sports.model.SocialOembed
import app.util2.Result
import java.net.URLEncoder

suspend fun DetailViewModel.asyncRequestSocialSummary(socialItem: ContentBlock.SocialSummaryVOTemporal,
                                                      viewModel: DetailViewModel,
                                                      index: Int) {
    // The value stays null when the media name matches none of the four exact lowercase cases.
    var result: Result<Unit, SocialOembed>? = null
    when(socialItem.media){
        "twitter" ->  {
            // The tweet is asked in the chosen appearance (DARK_MODE_ENABLED), the app's default
            // one while none is chosen.
            (viewModel.keyValueStore.getInt("DARK_MODE_ENABLED") ?: AppCompatDelegate.getDefaultNightMode()).apply {
                val theme = this
                // For twitter, the embed code is used as the status id in a canonical tweet URL.
                val url = "https://twitter.com/twitter/status/${socialItem.embedCode}"
                result = viewModel.api.getProductByPage(URLEncoder.encode(url, "UTF-8"), theme.toInt())
            }

        }
        "instagram" ->  {
            val url = "https://www.instagram.com/p/${socialItem.embedCode}"
            result = viewModel.api.getProductSummary(URLEncoder.encode(url, "UTF-8"))
        }
        "facebook" ->  {
            // Facebook and TikTok embed codes are already URLs. Each "width=500" is removed, so
            // "x?width=500&y=1" becomes "x?&y=1".
            val url = "${socialItem.embedCode.replace("width=500", "")}"
            result = viewModel.api.getProductPreview(URLEncoder.encode(url, "UTF-8"))
        }
        "tiktok" -> {
            val url = "${socialItem.embedCode.replace("width=500", "")}"
            result = viewModel.api.getProduct(URLEncoder.encode(url, "UTF-8"))
        }
    }
    result?.let {
        when (it) {
            is Result.Success -> {
                val item = it.value
                // The block is inserted at index while it fits within viewModel.items, and
                // appended otherwise. The media is matched case-insensitively: twitter, instagram,
                // tiktok, anything else OTHER.
                if (viewModel.items.size >= index) {
                    // With viewModel.items of size 5 and index 5, the index branch is taken and
                    // the block lands at position 5.
                    items.add(index, ContentBlock.SocialSummaryVO(id = index.toString(), html = item.html, media = item.media, type = when (item.media.lowercase()) {
                        "twitter" -> SocialMediaType.TWITTER
                        "instagram" -> SocialMediaType.INSTAGRAM
                        "tiktok"-> SocialMediaType.TIKTOK
                        else -> SocialMediaType.OTHER
                    }, thumbnailUrl = item.thumbnailUrl))
                } else {
                    items.add(ContentBlock.SocialSummaryVO(id = index.toString(), html = item.html, media = item.media, type = when (item.media.lowercase()) {
                        "twitter" -> SocialMediaType.TWITTER
                        "instagram" -> SocialMediaType.INSTAGRAM
                        "tiktok" -> SocialMediaType.TIKTOK
                        else -> SocialMediaType.OTHER
                    }, thumbnailUrl = item.thumbnailUrl))
                }
            }
            else -> {

            }
        }
        // The state is posted after both success and failure, but only when a request was made.
        viewModel.detailState.postValue(DetailState.PdfsLoaded(viewModel.items.toList()))
    }
}
