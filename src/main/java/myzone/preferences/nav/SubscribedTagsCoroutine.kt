/*
 * For the tag's interest, adds the tags of every "high" priority in each alert group to
 * allInterests.
 */
package myzone.preferences.nav

import app.results.MyZoneInterestItem
import app.util.AppUtils
import es.braratra.myzone.ui.configuration.preferences.MyObdeDorViewModel

suspend fun MyObdeDorViewModel.subscribedTags(tag: MyZoneInterestItem){
    // A missing interest or a null alert list adds nothing.
    myZoneRepository.getInterest(tag.key)?.alertsNews?.forEach { group ->
        group.priorities.forEach { priority ->
            if (priority.priority == "high") {
                this.allInterests.addAll(AppUtils.toRequestModel(priority).tags)
            }
        }
    }
}
