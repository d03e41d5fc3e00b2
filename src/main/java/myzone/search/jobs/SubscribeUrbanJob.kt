/*
 * Loads the interest for the request key and copies the tags of its low-priority news alerts into
 * the view model's allTags. It then sends tags to the Urban Airship channel: on subscribe only the
 * first tag containing N10 and the first containing N01, and otherwise every tag.
 */
package myzone.search.jobs

import app.alerts.ui.ColorUtils
import app.alerts.ui.ListUtils
import app.results.MyZoneInterestItem
import app.util.toRequestModel
import com.urbanairship.UAirship
import es.braratra.myzone.ui.configuration.search.MyZoneSearchViewModel

class SubscribeUrbanJob(
    private val viewModel : MyZoneSearchViewModel,
    private val request: MyZoneInterestItem,
    private val isSubscribe : Boolean,
) {
    suspend fun execute(){
        viewModel.myZoneRepository.getInterestServiceByKey(request.key)
        val foundInterest = viewModel.myZoneRepository.getInterest(request.key)
        if (foundInterest != null) {
            foundInterest.alertsNews?.forEach {
                it.priorities.forEach { news ->
                    if(news.priority == "low"){
                        // Each low-priority entry overwrites allTags, so the last match wins; with
                        // no match, allTags keeps its earlier value.
                        viewModel.allTags = news.toRequestModel().tags

                    }
                }
            }
        }

        if(isSubscribe){
            // first throws NoSuchElementException when no tag contains N10 (likewise N01 below),
            // so allTags must hold both on subscribe.
            viewModel.allTags.first { it.contains("N10") }.let {
                ListUtils.addTag(UAirship.shared().channel, UAirship.shared().channel, it)
            }

            viewModel.allTags.first { it.contains("N01") }.let {
                ColorUtils.addPairedTag(UAirship.shared().channel, UAirship.shared().channel, it)
            }
            }else{
                // Here every tag in allTags goes through ListUtils.addTag, not only the N10 one.
                viewModel.allTags.forEach {
                    ListUtils.addTag(UAirship.shared().channel, UAirship.shared().channel, it)
                }
            }
    }
}
