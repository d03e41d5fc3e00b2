/*
 * Handles the user unchecking an interest. It asks the repository to remove the interest by key.
 * On success it unchecks the item in the search view model, sends a deselection analytics event,
 * and then drops the item's name from the interest lists kept in the session store. The event is
 * built from the session lists before they are edited, so its previous-interest fields still
 * include the removed item. On failure it only posts a ServiceError with an empty reason, and the
 * session and the visible items stay as they were.
 */
package es.braratra.myzone.ui.configuration.search

import com.urbanairship.UAirship
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import app.analytics.sendInterestEvent
import app.results.MyZoneInterestItem
import app.util2.Result

class InterestDeselectedCoroutine(
        private val viewModel: MyZoneSearchViewModel,
        private val item: MyZoneInterestItem
) {
    suspend fun execute() {
        when (val result = viewModel.myZoneRepository.removeInterest(item.key)) {
            is Result.Success -> {
                // Re-renders the list with this item unchecked before any tracking work runs.
                MyZoneSearchViewModel.setItemSelected(viewModel, item, false)
                //---------------------------------------------------------------------------------------------------
                // Actualizo la session con los intereses finales
                val interests = viewModel.sessionData.getObject(
                        ArrayList<String>().javaClass,
                        "SESSION_INTERESTS"
                ) as MutableList<String>?

                //---------------------------------------------------------------------------------------------------
                // Si es la primera vez que se está personalizando
                //---------------------------------------------------------------------------------------------------

                val firstTime = viewModel.sessionData.getObject(ArrayList<String>().javaClass, "SHOWED_MY_ZONE") as MutableList<String>?

                val pagesTracked = viewModel.sessionData.getObject(ArrayList<String>().javaClass, "PAGES_TRACKED") as MutableList<String>?

                //---------------------------------------------------------------------------------------------------
                // Envío el evento al API de eventos de analytics con la información anterior
                //---------------------------------------------------------------------------------------------------
                val tag = if (item.type == MyZoneConfigurationTypeVo.COMPETITION || item.type == MyZoneConfigurationTypeVo.SPORT) item.name else item.alias
                // Reading subsection throws if the view model has not set it yet. When it equals
                // "buscar", the section is "buscar" and both tracking-info fields are empty.
                // Otherwise the section is "tusintereses" and both fields carry the label of the
                // item's type.
                val isTracked = viewModel.subsection == "buscar"

                val wishContext = viewModel.context

                val trackInfo = if (isTracked) "" else wishContext.getString(item.type.analyticsKeyRes)
                val section = if (isTracked) "buscar" else "tusintereses"
                // The second entry of the tracked-pages list, or empty when that list is missing
                // or has fewer than two entries.
                val category = pagesTracked?.getOrNull(1) ?: ""
                // For example, a stored list of ["a", "b"] becomes "a,b", and a missing list
                // becomes an empty string.
                val previousInterests = interests?.joinToString(",") ?: ""
                val previousLeagues = firstTime?.joinToString(",") ?: ""
                val currentInterests = UAirship.shared().channel.tags.joinToString(",")

                val analytics = MyZoneAnalytics(
                        "mizona",
                        section,
                        trackInfo,
                        trackInfo,
                        tag, // tag
                        "paginavista",
                        "nordetor.interesOFF",
                        "portadilla vertical",
                        category,
                        "",
                        "", // empty
                        previousInterests,
                        previousLeagues,
                        currentInterests,
                        viewModel.analytics,
                        viewModel.sessionData
                )

                // With a type label of X and a tag of Y, the key reads "mizona:X:Y".
                analytics.analyticsKey = "mizona:${wishContext.getString(item.type.analyticsKeyRes)}:$tag"
                analytics.sendInterestEvent("nordetor.interesOFF")

                // Entries are matched by item name, and a name that is not in a list leaves that
                // list unchanged.
                interests?.remove(item.name)
                firstTime?.remove(item.name)
                this.let {
                    // SHOWED_MY_ZONE is written back only when SESSION_INTERESTS was present, so a
                    // missing interests list leaves both keys unsaved.
                    interests?.let {
                        viewModel.sessionData.put(it, "SESSION_INTERESTS")
                        firstTime?.let {
                            viewModel.sessionData.put(it, "SHOWED_MY_ZONE")
                        }
                    }
                }
            }
            is Result.Failure -> viewModel.state.value = SearchState.ItemState.ServiceError("", item)
        }
    }
}
