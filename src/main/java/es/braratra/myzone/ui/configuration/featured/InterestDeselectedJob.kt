/*
 * Removes one interest by key through the repository. On success it reads the session lists, sends
 * an interest-off analytics event built from them, then drops the interest's name from those
 * lists, stores them again and asks the view model to check the list size. On failure it sets a
 * ServiceError state on the main dispatcher.
 */
package es.braratra.myzone.ui.configuration.featured

import app.analytics.sendInterestEvent
import app.results.MyZoneInterestItem
import app.util2.Result
import com.urbanairship.UAirship
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.interestDeselectedJob(viewModel: MyZoneFeaturedViewModel, interest: MyZoneInterestItem) {
    when (val response = viewModel.repository.removeInterest(interest.key)) {
        is Result.Success -> {
            val kunaInfo = viewModel.sessionData
            // Each session value is cast as nullable, so a missing entry gives null and its later
            // joins and updates are skipped.
            val interestList = kunaInfo.getObject(ArrayList::class.java, "SESSION_INTERESTS") as MutableList<String>?
            val interestFavsList = kunaInfo.getObject(ArrayList::class.java, "SHOWED_MY_ZONE") as MutableList<String>?
            val pages = kunaInfo.getObject(ArrayList::class.java, "PAGES_TRACKED") as List<String>?
            val type = interest.type
            val name = interest.name
            // Competitions and sports are reported by name, and every other type by alias.
            val analyticsAlias = if (type == MyZoneConfigurationTypeVo.COMPETITION || type == MyZoneConfigurationTypeVo.SPORT) name else interest.alias
            var trackerPath = viewModel.context.getString(type.analyticsKeyRes)
            val podcastSection = viewModel.context.getString(interest.type.analyticsKeyRes)
            // The second tracked page, or an empty string when fewer than two pages were tracked.
            val containerType = pages?.getOrNull(1) ?: ""
            // The lists are joined before the name is removed, so the event still includes the
            // interest being removed.
            val actionResult2 = interestList?.joinToString(",") ?: ""
            val actionResult3 = interestFavsList?.joinToString(",") ?: ""
            val mainTagString = UAirship.shared().channel.tags.joinToString(",")

            val trackerInterest = MyZoneAnalytics(
                "mizona",
                "tusintereses",
                trackerPath,
                podcastSection,
                analyticsAlias,
                "paginavista",
                "northwind.interesOFF",
                "portadilla vertical",
                containerType,
                "",
                "",
                actionResult2,
                actionResult3,
                mainTagString,
                viewModel.analytics,
                kunaInfo
            )

            trackerInterest.sendInterestEvent("northwind.interesOFF")

            // remove drops only the first matching entry, so a name stored twice leaves one copy.
            interestList?.remove(name)
            interestFavsList?.remove(name)

            // The favourites list is written back only when the session interests list also
            // exists.
            interestList?.let {
                kunaInfo.put(it, "SESSION_INTERESTS")
                interestFavsList?.let {
                    kunaInfo.put(it, "SHOWED_MY_ZONE")
                }
            }
            viewModel.checkInterestListSize()
        }
        is Result.Failure -> {
            // LiveData value assignment must run on the main thread, so the error is set inside a
            // Main launch.
            launch(Dispatchers.Main) {
                viewModel.state.value = FeaturedState.FeaturedError.ServiceError("")
            }
        }
    }
}
