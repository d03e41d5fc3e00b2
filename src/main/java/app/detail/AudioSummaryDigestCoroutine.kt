/*
 * Looks up an audio entry by the photo element's audioId. On success it appends an audio summary
 * block to the caller's list and posts the view model's current items.
 */
package app.detail

import app.article.ContentBlock
import app.sports.model.NewsElement
import app.util2.Result
import audio.player.AudioItem
import app.detail.state.DetailState

suspend fun DetailViewModel.digestAudioSummary(summaryRequest: NewsElement.PhotoElement, items: MutableList<ContentBlock>) {

    // Any non-success result gives null here, so nothing is added and nothing is posted.
    val response = (footballApi.getCategory(summaryRequest.element.audioId) as? Result.Success)?.value
    response?.let {
        // Exceptions while building or adding the block are caught and dropped, and the post after
        // them is then skipped.
        kotlin.runCatching {
            items.add(
                ContentBlock.AudioSummaryVO(
                    audioItem = AudioItem(
                        duration = it.duration,
                        url = it.audioUrl,
                        audioId = it.audioId,
                        title = it.title,
                        image = it.image,
                        description = it.description,
                        author = it.author,
                        podcastName = summaryRequest.element.podcastName,
                    )
                )
            )
            // The view model's own list is published, not the list passed in
            detailState.postValue(DetailState.PdfsLoaded(this.items.toList()))
        }
    }
}
