/*
 * Fetches the RSS feed for the view model's coverTitle, turns it into feed items, interleaves ad
 * slots and publishes the result. Each emitted RssParent goes to RssMiniCoverCollector. It stores
 * the raw elements as digests, builds items with NewsCoverViewModel2.buildItems, inserts RobaAd
 * entries using the repository's current item, then sets elements and posts an RssRender state. An
 * upstream error is logged and sets the state to RssIdle.
 */
package app.cms.render

import es.braratra.value.vo.SubSectionVO
import app.feed.items.FeedItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.sports.model.RssParent
import app.render3.RssRenderState
import timber.log.Timber

class RssMiniCoverCoroutine(
   private val viewModel: NewsCoverViewModel2,
   private val subSection: SubSectionVO
) {
   suspend fun run() {
      viewModel
         .newsCoverRepository
         .fetchDetails(viewModel.coverTitle)
         .catch { error -> RssMiniCoverErrorHandler(viewModel).handle(error) }
         .collect(RssMiniCoverCollector(viewModel, subSection))
   }

   class RssMiniCoverCollector(
      private val viewModel: NewsCoverViewModel2,
      private val subSection: SubSectionVO
   ) : FlowCollector<RssParent> {
      override suspend fun emit(value: RssParent) {
         val digests = value.elements
         viewModel.digests = digests
         Timber.d(value.toString())
         val source = com.cyratra.android.utils.c.L(subSection)
         val items: List<FeedItem> = NewsCoverViewModel2.buildItems(viewModel, value, source)
         val currentItem = viewModel.newsCoverRepository.getCurrentItem()
         val feedItems: MutableList<FeedItem> = ArrayList()
         // postCount counts the posts already added, so index is the 1-based position of the
         // current post among posts only, with ads not counted.
         var postCount = 0
         var adCount = 0
         for (e in items) {
            val index = postCount + 1
            if (postCount < 0) {
               com.google.gson.internal.b_2.F()
            }
            val feedItem = e as FeedItem
            // Ads are inserted at firstAd and then every intervalAd positions, up to maxAd
            if (currentItem != null && adCount < currentItem.maxAd) {
               val firstAd = currentItem.firstAd
               // With no current item, no ads are added. intervalAd must be nonzero, because the
               // modulo runs for every post other than firstAd while ads remain. Example: with
               // firstAd 3, intervalAd 4 and maxAd 2, ads go before posts 3 and 7; post 11 also
               // matches, but adCount has reached 2, so it gets none.
               if (index == firstAd
                  || (index - firstAd) % currentItem.intervalAd == 0
                  && index > firstAd
               ) {
                  feedItems.add(
                     FeedItem.RobaAd(
                        "ad-" + adCount,
                        viewModel.coverTitle,
                        viewModel.coverId,
                        adCount
                     )
                  )
                  // adCount both numbers the ad ids (ad-0, ad-1, ...) and stops insertion once it
                  // reaches maxAd.
                  adCount++
               }
            }
            // When an ad was inserted on this pass, it lands just before this post.
            feedItems.add(feedItem)
            postCount = index
         }
         viewModel.elements = feedItems
         viewModel
            .coverState
            .postValue(RssRenderState.RssRender(feedItems))
      }
   }

   class RssMiniCoverErrorHandler(private val viewModel: NewsCoverViewModel2) {
      fun handle(error: Throwable) {
         Timber.e(error)
         viewModel
            .coverState
            .postValue(RssRenderState.RssIdle)
      }
   }
}
