/*
 * Fetches audio details for one story by calling the repository's getCategory with the story's
 * audioId. On a Success with non-null details, it swaps that story in the shared articles list for
 * a BigNew item carrying an AudioItem, then posts a copy of the list as a CmsRender state. A
 * non-Success result or null details leaves the list and the state unchanged.
 */
package app.cms.render

import audio.player.AudioItem
import app.feed.items.FeedItem
import kotlinx.coroutines.CoroutineScope
import app.sports.model.AudioDetails
import app.render3.CmsRenderState
import app.util2.Result

class CmsAudioCoroutine(
   private val viewModel: NewsCoverViewModel,
   private val story: FeedItem,
   private val articles: MutableList<FeedItem>
) {
   suspend fun run(scope: CoroutineScope) {
      // story must be a NewArticle: this cast sits outside runCatching, so any other FeedItem
      // subtype throws out of run.
      val article = story as FeedItem.NewArticle
      val storyAudioId = article.audioId
      val result = viewModel.newsDetailRepository.getCategory(storyAudioId)
      val success = result as? Result.Success
      if (success != null) {
         val details = success.value as AudioDetails?
         if (details != null) {
            // Audio fields come from the fetched details and podcastName from the article's own
            // audio, which is null when the article has none; every other BigNew field is copied
            // from the original article, and toList posts a snapshot rather than the mutable list
            // itself.
            val block = { ->
               val audioUrl = details.audioUrl
               val duration = details.duration
               val audioId = details.audioId
               val title = details.title
               val author = details.author
               val description = details.description
               val image = details.image
               val audio = article.audio
               val podcastName = audio?.podcastName
               val audioItem = AudioItem(duration, audioUrl, audioId, title, author, description, image, podcastName)
               val index = articles.indexOfFirst { it.id == story.id }
               val newItem =
                  FeedItem.NewArticle.BigNew(
                     story.id,
                     article.photo,
                     article.showPlayButton,
                     article.title,
                     article.section,
                     article.uri,
                     article.video,
                     article.type,
                     article.isInternalContent,
                     audioItem,
                     article.audioId
                  )
               articles[index] = newItem
               viewModel.uiState.postValue(CmsRenderState.CmsRender(articles.toList(), false))
            }
            // If the story id is not in articles, indexOfFirst yields -1 and the assignment
            // throws; runCatching drops that exception, as it does any other in the block, so
            // nothing is posted.
            runCatching(block)
         }
      }
   }
}
