/*
 * Loads an RSS feed from a given url and publishes it without inserting ads, unlike
 * RssMiniCoverCoroutine. Each RssParent's elements are stored as digests, built into items with
 * buildItems, saved as elements and posted as an RssRender state. An upstream error is logged and
 * posts RssIdle.
 */
package app.cms.render

import source.ElementSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.sports.model.RssParent
import app.render3.RssRenderState
import timber.log.Timber

class RssMiniCoverUrlCoroutine(
   private val viewModel: NewsCoverViewModel2,
   private val url: String
) {
   suspend fun run() {
      viewModel
         .newsCoverRepository.fetchDetails(url)
         .catch { error -> RssUrlErrorHandler(viewModel).handle(error) }
         .collect(
            RssUrlCollector(viewModel)
         )

   }

   class RssUrlCollector(
      private val viewModel: NewsCoverViewModel2
   )
      : FlowCollector<RssParent> {
      override suspend fun emit(value: RssParent) {
         viewModel.digests = value.elements
         Timber.d(value.toString())
         val subSection = viewModel.subSection
         // When the view model has no subSection, items are built with ElementSource.NORMAL
         // instead of a source derived from it.
         val source =
            if (subSection != null) {
               com.cyratra.android.utils.c.L(subSection)
            }
            else {
               ElementSource.NORMAL
            }
         val items = NewsCoverViewModel2.buildItems(viewModel, value, source)
         viewModel.elements = items
         viewModel.coverState.postValue(RssRenderState.RssRender(items))
      }
   }

   class RssUrlErrorHandler(private val viewModel: NewsCoverViewModel2) {
      fun handle(error: Throwable) {
         Timber.e(error)
         viewModel.coverState.postValue(RssRenderState.RssIdle)
      }
   }
}
