/*
 * Loads the stories for the first carousel section of the selected team and splices them into the
 * view model's main items in place of the stories placeholder. run stops without fetching when
 * there is no selected team, carouselStories is null or the list is empty. Otherwise it collects
 * fetchProfile for that section's url, with upstream errors passed to CmsStoriesErrorHandler and
 * each emitted StoriesBo handed to CmsStoriesCollector, which edits mainItems in place and then
 * calls publishItems.
 */
package app.cms.render

import app.data.CarouselStories
import app.data.StoriesBo
import app.feed.items.FeedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.stories3.AreaStories

class CmsStoriesCoroutine(
   private val viewModel2: NewsCoverViewModel
) {
   suspend fun run(scope: CoroutineScope) {
      val viewModel = viewModel2
      val team = viewModel.selectedTeam ?: return
      val carouselStories = team.carouselStories ?: return
      val section = carouselStories.firstOrNull() ?: return

      viewModel
         .newsCoverRepository
         .fetchProfile(section.url)
         .catch { error -> CmsStoriesErrorHandler().handle(error) }
         .collect(
            CmsStoriesCollector(viewModel, scope, section)
         )
   }

   class CmsStoriesErrorHandler
   {
      // Errors while loading the stories are ignored
      fun handle(error: Throwable) {

      }
   }

   class CmsStoriesCollector(
      private val viewModel: NewsCoverViewModel,
      private val scope: CoroutineScope,
      private val section: CarouselStories
   ) : FlowCollector<StoriesBo> {
      override suspend fun emit(value: StoriesBo) {
         val storiesBo = value
         val coverViewModel = viewModel
         // An emission that arrives while mainItems is still empty is dropped, not kept for later.
         if (!coverViewModel.mainItems.isEmpty()) {
            val carousel = section
            val mainItems = coverViewModel.mainItems
            // Replaces the stories placeholder with the loaded stories carousel
            val func:(MutableList<FeedItem>) -> Unit = { list ->
               val it = list.iterator()
               var i = 0
               var index = -1
               while (true) {
                  if (!it.hasNext()) break
                  // Only the first CarouselStoriesTemp counts; if none is found, index stays -1,
                  // removeAt(-1) throws, and the runCatching below swallows it, so nothing is
                  // removed, added or published.
                  if (it.next() is FeedItem.CarouselStoriesTemp) {
                     index = i
                     break
                  }
                  else {
                     i++
                  }
               }
               list.removeAt(index)
               val maxNumber =
                  carousel.maxNumber
               val string = "carouselStoriesPosition-$index"
               val carousselWidgetBo =
                  FeedItem.CarouselStories(
                     string,
                     maxNumber,
                     carousel.titleCTA,
                     AreaStories(carousel.title, storiesBo.stories)
                  )
               list.add(index, carousselWidgetBo)
               NewsCoverViewModel.publishItems(coverViewModel)
            }
            // Example: with the placeholder at position 3, it is removed and a CarouselStories
            // with id carouselStoriesPosition-3 is inserted back at position 3, so the items
            // around it keep their order; publishItems runs only after that swap succeeds.
            runCatching {
               func(mainItems)
            }
         }
      }
   }
}
