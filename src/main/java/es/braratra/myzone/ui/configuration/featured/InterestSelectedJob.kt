/*
 * Adds one interest by key through the repository, after first storing the repository's preference
 * count under MAX_INTEREST. On success the remaining work runs on the main dispatcher. When the
 * interest count is zero, it clears the alerts flag and passes the push channel and the last alert
 * edition to ListUtils. It then sends an interest-on analytics event, appends the name to the
 * session lists, checks the list size and sets OnSelectSuccess. On failure the LimitState error is
 * mapped to a featured error state.
 */
package es.braratra.myzone.ui.configuration.featured

import app.alerts.ui.ListUtils
import app.analytics.sendInterestEvent
import app.limit.LimitState
import app.logging.Logger
import app.results.MyZoneInterestItem
import app.util2.Result
import com.urbanairship.UAirship
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.interestSelectedJob(viewModel: MyZoneFeaturedViewModel, interest: MyZoneInterestItem) {
    // The count is stored before addInterest runs, so it reflects preferences before this
    // addition.
    viewModel.sessionData.putObject(viewModel.repository.getPreferencesCount().toString(), "MAX_INTEREST")
    Logger.log("+ [NORTHWINDLOG] Número de intereses.. ${viewModel.interestCount}")
    viewModel.repository.addInterest(interest.key).let {
        when (it) {
            is Result.Success -> {
                launch(Dispatchers.Main) {
                    val kunaInfo = viewModel.sessionData

                    // interestCount is read inside the Main launch, after addInterest has returned
                    // Success.
                    if (viewModel.interestCount == 0) {
                        kunaInfo.put(false, "LAST_ALERTS_ENABLED")
                        val lastAlertEdition = kunaInfo.getString("LAST_ALERT_EDITION") ?: ""
                        val channel = UAirship.shared().channel
                        // The channel goes in as both of the first two arguments, and the edition
                        // is an empty string when none is stored.
                        ListUtils.updateValue(channel, channel, lastAlertEdition)
                    }

                    kunaInfo.getObject(ArrayList::class.java, "KEY_ADDED")
                    val pages = kunaInfo.getObject(ArrayList::class.java, "PAGES_TRACKED") as List<String>?
                    val type = interest.type
                    val name = interest.name
                    // Competitions and sports are reported by name, and every other type by alias.
                    val analyticsAlias = if (type == MyZoneConfigurationTypeVo.COMPETITION || type == MyZoneConfigurationTypeVo.SPORT) name else interest.alias
                    val interestsListS = kunaInfo.getObject(ArrayList::class.java, "SESSION_INTERESTS") as MutableList<String>?
                    val interestsFavListS = kunaInfo.getObject(ArrayList::class.java, "SHOWED_MY_ZONE") as MutableList<String>?
                    val actionResult1 = viewModel.context.getString(type.analyticsKeyRes)
                    val actionResult4 = viewModel.context.getString(interest.type.analyticsKeyRes)
                    val actionResult6 = pages?.getOrNull(1) ?: ""
                    // The lists are joined before the name is appended, so the event shows the
                    // state before this addition.
                    val actionResult8 = interestsListS?.joinToString(",") ?: ""
                    val actionResult9 = interestsFavListS?.joinToString(",") ?: ""
                    val mainTagString = UAirship.shared().channel.tags.joinToString(",")

                    val trackerInterest = MyZoneAnalytics(
                        "mizona",
                        "tusintereses",
                        actionResult1,
                        actionResult4,
                        analyticsAlias,
                        "paginavista",
                        "northwind.interesON",
                        "portadilla vertical",
                        actionResult6,
                        "",
                        "",
                        actionResult8,
                        actionResult9,
                        mainTagString,
                        viewModel.analytics,
                        kunaInfo
                    )
                    trackerInterest.sendInterestEvent("northwind.interesON")

                    // With no session interests list, both lists start fresh as [name], even if a
                    // favourites list was already stored.
                    if (interestsListS == null) {
                        kunaInfo.put(arrayListOf(name), "SESSION_INTERESTS")
                        kunaInfo.put(arrayListOf(name), "SHOWED_MY_ZONE")
                    } else {
                        interestsListS.add(name)
                        // The favourites list is extended and stored only when it already exists.
                        interestsFavListS?.add(name)
                        kunaInfo.put(interestsListS, "SESSION_INTERESTS")
                        interestsFavListS?.let {
                            kunaInfo.put(it, "SHOWED_MY_ZONE")
                        }
                    }

                    viewModel.checkInterestListSize()
                    // The success state is set last, after the session lists are stored and the
                    // size check has run.
                    viewModel.state.value = FeaturedState.OnSelectSuccess(interest)
                }
            }
            is Result.Failure -> {
                launch(Dispatchers.Main) {
                    // The when expression covers both LimitState cases: MaxReached passes its name
                    // through, and Empty becomes a ServiceError with its text.
                    viewModel.state.value = when (val state = it.error) {
                        is LimitState.MaxReached -> FeaturedState.FeaturedError.MaxReached(state.name)
                        is LimitState.Empty -> FeaturedState.FeaturedError.ServiceError(state.text)
                    }
                }
            }
        }
    }
}
