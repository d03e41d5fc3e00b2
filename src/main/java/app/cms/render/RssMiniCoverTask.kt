/*
 * Chooses which video carousel loader to start, based on the dataType of the first section, and
 * launches it on the IO dispatcher in viewModelScope, so it is cancelled when the view model is
 * cleared. A null sections list starts nothing. A dataType other than "rss" (compared ignoring
 * case) runs VideoCarouselCmsFetch with all inputs, while "rss" runs VideoCarouselCoroutine with
 * only the view model and placeholder.
 */
package app.cms.render

import androidx.lifecycle.viewModelScope
import app.data.CarouselVideos
import app.feed.items.FeedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.TagAuthor
import app.sports.model.TagAuthorBo

class RssMiniCoverTask(
   private val viewModel: NewsCoverViewModel,
   private val videoCarouselTemp: FeedItem.CarousselVideoTemp,
   private val stories: List<TagAuthorBo>,
   private val sections: List<CarouselVideos>?,
   private val extras: List<TagAuthor>?
): Runnable {
   override fun run() {
      val stories = stories
      val extras = extras
      val viewModel = viewModel
      val videoCarouselTemp = videoCarouselTemp
      val sections = sections

      if (sections == null) return

      // sections must be non-empty, because sections[0] throws on an empty list; run is plain code
      // outside any coroutine, so that exception reaches whoever called run.
      if (
         !sections[0].dataType.equals("rss", true)
      ) {
         val block: suspend CoroutineScope.() -> Unit = {
            VideoCarouselCmsFetch(
               viewModel,
               videoCarouselTemp,
               stories,
               sections,
               extras
            ).run()
         }
         viewModel
            .viewModelScope
            .launch(Dispatchers.IO, block = block)
      } else {
         val block: suspend CoroutineScope.() -> Unit = {
            VideoCarouselCoroutine(viewModel, videoCarouselTemp).run()
         }
         viewModel
            .viewModelScope
            .launch(Dispatchers.IO, block = block)
      }
   }
}
