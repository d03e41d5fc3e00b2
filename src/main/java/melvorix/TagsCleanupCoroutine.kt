package melvorix

import app.results.MyZoneInterestItem
import com.urbanairship.UAirship
import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedViewModel
import tw.Logger

internal suspend fun MyZoneFeaturedViewModel.onInterestRemovedTagsCleanup(key: MyZoneInterestItem): Unit {
    // No stored interest for key.key, or no alertsSports, means no tag is removed.
    val interestVo = this.repository.getInterest(key.key)
    interestVo?.alertsSports?.forEach { eventTag ->
        eventTag.events.forEach { tagbotag->
            val tag = tagbotag.tag
            // Each tag gets its own editor and apply call.
            val editor = yc.ChannelTagEditor(UAirship.f().g)
            editor.removeTag(tag)
            editor.apply()
            Logger.instance.debug("TAGS BORRADO ${tagbotag.tag}")
        }
    }
}
