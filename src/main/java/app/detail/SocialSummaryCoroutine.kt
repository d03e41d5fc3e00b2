package app.detail

import app.article.ContentBlock
import app.detail.state.DetailState
import app.sports.model.SocialOembed
import app.util2.Result

suspend fun DetailViewModel.asyncRequestSocialSummary(socialItem: ContentBlock.SocialSummaryVOTemporal,
                                                      viewModel: DetailViewModel,
                                                      index: Int) {
    var result: Result<SocialOembed, Unit>? = null
    when(socialItem.media){
        "twitter" ->  {
            // Twitter is only requested when the DARK_MODE_ENABLED number exists. Otherwise result
            // stays null and nothing is posted.
            viewModel.config.getNumber("DARK_MODE_ENABLED")?.apply {
                val theme = this
                val url = "https://twitter.com/twitter/status/${socialItem.embedCode}"
                result = viewModel.footballApi.getProductByPage(url, theme.toInt())
            }

        }
        "instagram" ->  {
            val url = "https://www.instagram.com/p/${socialItem.embedCode}"
            result = viewModel.footballApi.getProductSummary(url = url)
        }
        "facebook" ->  {
            // Every "width=500" is removed from the embed code before it is used as the URL.
            val url = "${socialItem.embedCode.replace("width=500", "")}"
            result = viewModel.footballApi.getProductPreview(url = url)
        }
        "tiktok" -> {
            val url = "${socialItem.embedCode.replace("width=500", "")}"
            result = viewModel.footballApi.getProduct(url = url)
        }
    }
    result?.let {
        when (it) {
            is Result.Success -> {
                val item = it.data
                // The block is inserted at index while it fits within viewModel.items, and
                // appended otherwise. mediaType is matched case-insensitively: twitter 1,
                // instagram 3, tiktok 4, anything else 2.
                if (viewModel.items.size >= index) {
                    _items.add(index, ContentBlock.SocialSummaryVO(id = index.toString(), html = item.html, type = item.media, mediaType = when (item.media.lowercase()) {
                        "twitter" -> 1
                        "instagram" -> 3
                        "tiktok"-> 4
                        else -> 2
                    }, urlLink = socialItem.embedCode))
                } else {
                    _items.add(ContentBlock.SocialSummaryVO(id = index.toString(), html = item.html, type = item.media, mediaType = when (item.media.lowercase()) {
                        "twitter" -> 1
                        "instagram" -> 3
                        "tiktok" -> 4
                        else -> 2
                    }, urlLink = socialItem.embedCode))
                }
            }
            else -> {

            }
        }
        // This posts after any completed request, including a failed one. Unknown media never
        // reach here.
        viewModel.state.postValue(DetailState.PdfsLoaded(viewModel.items.toList()))
    }
}
