/*
 * Looks up the stored interest for the request's key and removes the tag of every sports event it
 * lists from the Urban Airship channel.
 */
package myzone.search.jobs

import app.results.MyZoneInterestItem
import com.urbanairship.UAirship
import es.braratra.myzone.ui.configuration.search.MyZoneSearchViewModel
import timber.log.Timber

class RemoveTagsJob(
    private val viewModel : MyZoneSearchViewModel,
    private val request : MyZoneInterestItem
) {


    suspend fun execute(){
        val foundInterest = viewModel.myZoneRepository.getInterest(request.key)
        // A missing interest or a null sports-alert list leaves the channel untouched, and each
        // tag is applied in its own editor call.
        if (foundInterest != null) {
            foundInterest.alertsSports?.forEach {
                it.events.forEach { alertsSports ->
                    UAirship.shared().channel.editTags().removeTag(alertsSports.tag).apply()
                    Timber.d("TAGS BORRADO " + alertsSports.tag)
                }
            }
        }
    }
}
