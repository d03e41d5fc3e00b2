/*
 * Fetches product details for a temporal team tab and, on success, inserts a team tab block at the
 * given position in the view model's items, then publishes a copy of the list.
 */
package app.detail

import app.article.ContentBlock
import app.sports.model.NewsElement
import app.util2.Result
import app.detail.state.DetailState

suspend fun DetailViewModel.asyncTemporalTabTeam(tabTeam: NewsElement.Temporal.TabTeam, position: Int) {
    // Only the part of the code before the first "#" is sent, so "123#abc" requests "123" and a
    // code without "#" is sent whole. A failure leaves the list unchanged.
    when (val result = footballApi.getProductDetail(tabTeam.code.split("#").first())) {

        is Result.Success -> {
            items.add(
                position,
                ContentBlock.TabTeam(
                    itemId = position.toString(),
                    teamId = result.value.id,
                    title = tabTeam.text,
                    emblem = result.value.icon,
                    uri = tabTeam.uri,
                    country = result.value.country,
                    urlTag = result.value.urlTag?.let { resolveUrlTag(this, it) } ?: ""
                )
            )
            detailState.value = DetailState.PdfsLoaded(items.toList())
        }

        is Result.Failure -> Unit
    }
}
