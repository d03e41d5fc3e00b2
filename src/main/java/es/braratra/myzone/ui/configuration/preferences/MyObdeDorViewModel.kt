/*
 * Builds the data for the interest preferences screen: it loads the interest catalog once, then
 * follows the repository's state flow of the user's interests. Each emission refreshes
 * previousInterests and selectedInterests, groups the catalog into one configuration item per type
 * that lists the user's matching interests, and posts a Render copy to state. On an emission that
 * finds no non-empty session list stored, it also saves the item titles and the active interest
 * names to the key-value store.
 */
package es.braratra.myzone.ui.configuration.preferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics.toConfigurationTypeVo
import app.model5.Interest
import app.results.ConfigTypeMatcher
import app.results.MyZoneConfigurationInterest
import app.results.MyZoneInterestItem
import app.share.KeyValueStore
import app.tracking.TrackingSession
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import myzone.MyZoneRepository

class MyObdeDorViewModel(
    private val analytics: TrackingSession,
    private val myZoneRepository: MyZoneRepository,
    private val sessionData: KeyValueStore,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Read once at construction from the session store with an unchecked cast to a nullable list,
     * so a null value is accepted.
     */
    private val removedInterests =
        sessionData[ArrayList::class.java, "KEY_REMOVED"] as List<MyZoneInterestItem>?
    private val addedInterests =
        sessionData[ArrayList::class.java, "KEY_ADDED"] as List<MyZoneInterestItem>?

    private val allInterests = arrayListOf<Any>()
    private val filteredInterests = arrayListOf<Any>()
    private val interestItems = arrayListOf<MyZoneConfigurationInterest>()

    /** The user's active interests, which the finish reads. */
    var selectedInterests = listOf<Interest>()
    private var previousInterests = listOf<Interest>()

    private val interestIds = arrayListOf<String>()
    private val interestNames = arrayListOf<String>()

    val state: MutableLiveData<ScreenState> = MutableLiveData()

    init {
        // Set synchronously so observers see Empty before the first repository emission arrives.
        state.value = ScreenState.Empty

        viewModelScope.launch(dispatcher) {
            // The catalog is fetched once, outside collect, so every later emission reuses it.
            val interests = myZoneRepository.getInterests()
            // filterNotNull skips null states, and collect keeps running until viewModelScope is
            // cancelled.
            myZoneRepository.getStateFlow().filterNotNull().collect { myInterests ->
                previousInterests = myInterests
                // previousInterests keeps every subscribed interest; selectedInterests keeps only
                // the active ones.
                selectedInterests = myInterests.filter { it.active }

                val interestKeys = myInterests.map { it.key }
                // Keeps the catalog entries whose key the user holds; for example, user keys [a,
                // c] keep catalog entries a and c.
                val mappedInterests = interests.filter { it.key in interestKeys }
                interestItems.clear()
                interestItems.addAll(
                    interests.distinctBy { it.type }.map {
                        MyZoneConfigurationInterest(
                            it.name,
                            it.type.toConfigurationTypeVo(),
                            mappedInterests.filter(
                                ConfigTypeMatcher(it)
                            )
                                .map { myZone ->
                                    when (it.type == MyZoneConfigurationTypeBo.PERSON || it.type == MyZoneConfigurationTypeBo.TEAM) {
                                        // For PERSON and TEAM the alias is shown, falling back to
                                        // the name when the alias is null.
                                        true -> myZone.alias ?: myZone.name
                                        false -> myZone.name
                                    }
                                }
                        )
                    }

                )
                // postValue because this runs on the injected dispatcher; Render gets a copy of
                // interestItems, which the next emission clears and refills.
                state.postValue(ScreenState.Render(ArrayList(interestItems)))

                // Cleared on each emission so the lists mirror only the latest state.
                interestIds.clear()
                interestNames.clear()
                // interestIds takes each item's title, one per type.
                interestItems.forEach { interestIds.add(it.title) }
                selectedInterests.forEach { interestNames.add(it.name) }

                val session = sessionData[ArrayList::class.java, "SESSION_INTERESTS"]
                // Writes only when nothing non-empty is stored yet, so later emissions do not
                // overwrite lists that are already saved.
                if (session == null || (session as Collection<*>).isEmpty()) {

                    // Copies are stored, so the next emission's clear() on interestIds and
                    // interestNames cannot change them.
                    sessionData.putObject(ArrayList(interestIds), "SESSION_INTERESTS")
                    sessionData.putObject(ArrayList(interestNames), "SHOWED_MY_ZONE")
                }
            }
        }
    }

    /**
     * Builds the view model from its four dependencies whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    class MyObdeDorViewModelFactory(
        private val analytics: TrackingSession,
        private val myZoneRepository: MyZoneRepository,
        private val sessionData: KeyValueStore,
        private val dispatcher: CoroutineDispatcher
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyObdeDorViewModel(
                analytics, myZoneRepository, sessionData, dispatcher
            ) as T
        }
    }
}
