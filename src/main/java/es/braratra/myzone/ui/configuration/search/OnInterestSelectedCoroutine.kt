/*
 * Adds the chosen interest through the repository and reacts to the outcome. On success it reads
 * session lists from sessionData and builds a MyZoneAnalytics labeler from them and the channel
 * tags. It then sends the interest event, appends the interest name to the session lists, stores
 * them back and marks the item selected. On failure it sets an item state for the interest.
 */
package es.braratra.myzone.ui.configuration.search

import app.alerts.ui.ListUtils
import app.analytics.sendInterestEvent
import app.limit.LimitState
import app.results.MyZoneInterestItem
import app.util2.Result
import com.urbanairship.UAirship
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo

suspend fun MyZoneSearchViewModel.onInterestSelected(interest: MyZoneInterestItem) {
    val result = myZoneRepository.addInterest(interest.key)
    when (result) {
        is Result.Success -> {
            with(sessionData) {
                getObject(ArrayList::class.java, "KEY_ADDED")
                val pagesTracked = getObject(ArrayList::class.java, "PAGES_TRACKED") as List<String>?
                val type = interest.type
                // Competitions and sports are labelled by name, all other types by alias.
                val alias = if(type == MyZoneConfigurationTypeVo.COMPETITION || type == MyZoneConfigurationTypeVo.SPORT) interest.name else interest.alias
                // With subsection "buscar", name is empty and section is "buscar"; any other
                // subsection uses the type's analytics string and "tusintereses".
                val name = if (subsection == "buscar") "" else {
                    context.getString(type.analyticsKeyRes)
                }
                val section = if (subsection == "buscar") "buscar" else "tusintereses"
                val sessionInterests = getObject(
                    ArrayList::class.java,
                    "SESSION_INTERESTS"
                ) as MutableList<String>?
                val showedMyZoneList =
                    getObject(ArrayList::class.java, "SHOWED_MY_ZONE") as MutableList<String>?
                val pageTrack = pagesTracked?.let { ListUtils.getLast<String>(it, 1) } ?: ""
                // Joined comma-separated, e.g. ["a","b"] gives "a,b"; a missing list gives an
                // empty string.
                val newValues = sessionInterests?.joinToString(",")?: ""
                val showedMyZoneValues = showedMyZoneList?.joinToString(",")?: ""
                val servicesFiles = UAirship.shared().channel.tags.joinToString(",")
                val labeler: MyZoneAnalytics = MyZoneAnalytics("mizona", section, name, name,
                    alias, "paginavista", "nordetor.interesON", "portadilla vertical", pageTrack,
                    "", "", newValues, showedMyZoneValues, servicesFiles, analytics, this)
                labeler.analyticsKey = "mizona:${context.getString(type.analyticsKeyRes)}:$alias"
                labeler.sendInterestEvent("nordetor.interesON")

                // The name is appended only after the event is sent, so this event's values
                // exclude the new interest.
                sessionInterests?.add(interest.name)
                showedMyZoneList?.add(interest.name)
                sessionInterests?.let {
                    put(it, "SESSION_INTERESTS")
                    // SHOWED_MY_ZONE is written back only when SESSION_INTERESTS exists.
                    showedMyZoneList?.let {
                        put(it, "SHOWED_MY_ZONE")
                    }
                }
            }
            MyZoneSearchViewModel.setItemSelected(this, interest, true)
        }
        is Result.Failure -> {
            val error = result.error

            // A max-reached limit gives MaxReached; an empty limit gives ServiceError carrying the
            // error text.
            state.value = when(error){
                is LimitState.MaxReached -> {
                    SearchState.ItemState.MaxReached(interest)
                }
                is LimitState.Empty -> {
                    SearchState.ItemState.ServiceError(error.text, interest)
                }
            }
        }
    }
}
