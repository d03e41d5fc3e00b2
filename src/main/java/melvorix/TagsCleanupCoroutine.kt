/*
 * Clears channel tags for a removed interest. It loads the interest by key and removes the tag of
 * each event under its sport alerts. An unknown key removes nothing.
 */
package melvorix

import app.results.MyZoneInterestItem
import com.urbanairship.UAirship
import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedViewModel
import timber.log.Timber

internal suspend fun MyZoneFeaturedViewModel.onInterestRemovedTagsCleanup(key: MyZoneInterestItem): Unit {
    val interestVo = this.repository.getInterest(key.key)
    interestVo?.alertsSports?.forEach { eventTag ->
        eventTag.events.forEach { tagbotag->
            val tag = tagbotag.tag
            // A fresh editor is created and applied for each tag, so each removal is committed on
            // its own.
            val editor = yc.ChannelTagEditor(UAirship.f().g)
            editor.removeTag(tag)
            editor.apply()
            Timber.d("TAGS BORRADO ${tagbotag.tag}")
        }
    }
}
