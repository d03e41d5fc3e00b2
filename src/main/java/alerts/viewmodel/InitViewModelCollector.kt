/*
 * Collects the repository's interest flow and, for each non-null list, rebuilds the alert
 * configuration screen and syncs push tags on the Urban Airship channel. For each repository
 * interest whose key appears in the list, SetAlertsNewsConfigUserAction first fills
 * viewModel.pendingItems with that interest's low-priority tags. The service's importance label
 * and alerting flag then decide whether those tags are added to or removed from the channel.
 * pendingItems is shared state that is filled and cleared within one interest's pass. Built
 * configs are gathered and posted together as one Render state after the loop.
 */
package alerts.viewmodel

import app.model5.Interest
import app.render.LiveRenderState
import app.results.MyZoneAdvancedConfig
import app.results.buildAdvancedConfig
import app.results.toInterestItem
import com.urbanairship.UAirship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

class InitViewModelCollector(private val viewModel: AlertsViewModel){
    class AlertsCollector(private val viewModel: AlertsViewModel): FlowCollector<List<Interest>> {
        override suspend fun emit(value: List<Interest>) {
            handleAlerts(value)
        }

        /**
         * The raw list is stored on the view model first. Only repository interests whose key
         * appears in it are processed, in repository order, so an incoming key the repository
         * lacks is skipped.
         */
        suspend fun handleAlerts(interests: List<Interest>) {
            viewModel.notifications = interests

            Timber.d("LISTA INTERESES $interests")





            // INTERESES CRUDOS
            val interestMap = viewModel.repository.getInterests()

            // KEYS DE LA LISTA DE INTERESES DE ALERTAS
            val newsKeys = interests.map { it.key }

            // INTERESES DE ALERTAS
            val interestFilter = interestMap.filter { newsKeys.contains(it.key) }

            // INTERESOS DE ALERTAS CAMBIADOS PREVIAMENTE
            val savedInterestFilter = interestFilter.map {
                it.toInterestItem(it.sportId, false) }

            val advancedConfigItems = mutableListOf<MyZoneAdvancedConfig>()

            savedInterestFilter.forEach { interest ->
                val originalInterest = interestMap.first { it.key == interest.key }

                // With no service, the interest gets no tag changes and no config. The
                // ServiceError posted here is later followed by the Render posted at the end of
                // the handler.
                val service = viewModel.repository.getInterestServiceByKey(interest.key)

                if (service == null) {
                    viewModel.uiState.postValue(LiveRenderState.ErrorState.ServiceError())
                    return@forEach
                }

                // This interest's own tags, gathered before its branch below applies them.
                SetAlertsNewsConfigUserAction(viewModel, interests.first { it.key == interest.key }).invoke()

                val pref = viewModel.repository.getInterestByKey(interest.key)

                val advancedConfig =
                    pref?.buildAdvancedConfig(service, false, originalInterest)

                // Branch order matters: any non-alerting service lands in the first branch
                // whatever its label, so the "Low" branch is reached only when alerting is true.
                // For example, High with alerting false removes every pending tag, Low with
                // alerting true adds them all, and an alerting service with any other label
                // removes them all.
                when {
                    !service.alerts.second.importance.alerting ->  {

                        Timber.d("SERVICIO $service")

                        // Iterates a copy of the pending tags.
                        viewModel.pendingItems.toList().forEach {


                            // Each tag gets its own tag editor, committed by apply().
                            val send = UAirship.shared().pushManager
                            send.editTags().let { it1 ->
                                it1.removeTag(it)
                                it1.apply()
                            }

                            Timber.d(
                                "TAGS del servicio $service: $it"
                            )
                        }


                    }
                    service.alerts.second.importance.label == "Low" -> {
                        viewModel.pendingItems.toList().forEach {
                            UAirship.shared().pushManager.editTags().addTag(it).apply()
                        }
                    }
                    service.alerts.second.importance.label == "High" && service.alerts.second.importance.alerting ->{
                        // Only prefixed tags are swapped here: the first pending tag starting with
                        // "N10" is removed and the first starting with "N01" is added, while the
                        // other pending tags are not touched.
                        if(viewModel.pendingItems.isNotEmpty()){

                            // ITEM MÁS NOTIFICADO

                            val firstItemHigh = viewModel.pendingItems.firstOrNull { it.startsWith("N10") } ?: ""
                            val send = UAirship.shared().pushManager
                            send.editTags().let { it1 ->
                                it1.removeTag(firstItemHigh)
                                it1.apply()
                            }

                            // ITEM MENOS NOTIFICADO
                            val firstItemLow = viewModel.pendingItems.firstOrNull { it.startsWith("N01") } ?: ""
                            UAirship.shared().pushManager.editTags().addTag(firstItemLow).apply()
                        }
                    }
                    else -> {
                        viewModel.pendingItems.toList().forEach {
                            UAirship.shared().pushManager.editTags().removeTag(it).apply()
                        }
                    }
                }

                // Cleared per interest, so each interest's tags are applied by its own service's
                // branch only.
                viewModel.pendingItems.clear()

                // A null config means getInterestByKey found no preference, so the interest is
                // left out of the rendered list.
                if (advancedConfig != null) advancedConfigItems.add(advancedConfig)



            }

            // Posted once after all interests, including when some of them posted ServiceError
            // above.
            viewModel.uiState.postValue(LiveRenderState.Render(advancedConfigItems))
        }

    }

    suspend operator fun invoke(){
        val interestFlow = viewModel.repository.getStateFlow()
        // Null emissions are dropped, so handleAlerts runs once for each non-null list, one after
        // another, for as long as the flow emits.
        interestFlow.filterNotNull().collect(AlertsCollector(viewModel))
    }

}
