/*
 * Loads one interest by itemKey and exposes it as a ViewState stream for the advanced-config
 * screen. Creating the view model starts the load: on success it keeps editable copies of the
 * interest and its service, gathers the low-priority news tags and sports events, and posts
 * Render; if either lookup is null it posts ServiceError. saveChanges and updateSessionObjects
 * read the lateinit copies, so they work only after Render has been posted. Match toggles are
 * recorded in sessionData under the companion keys, and removeInterest runs on dispatcherIO
 * without touching state.
 */
package es.braratra.myzone.ui.configuration.advancedconfig

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model5.EventTag
import app.model5.FeedItem
import app.model5.Interest
import app.model5.ServiceData
import app.results.buildAdvancedConfig
import app.share.KeyValueStore
import app.tracking.TrackingSession
import app.util.toRequestModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import myzone.MyZoneRepository

class AdvancedConfigViewModel(val context: Context,
                              val repository: MyZoneRepository,
                              private val itemKey: String,
                              private val enabled: Boolean,
                              val sessionData: KeyValueStore,
                              val analytics: TrackingSession,
                              val itemType: String,
                              val itemName: String,
                              val itemAlias: String,
                              private val dispatcherIO: CoroutineDispatcher) : ViewModel() {

    /**
     * The only channel to the UI; the load posts to it from dispatcherIO, and saves set it
     * directly.
     */
    val state = MutableLiveData<ViewState>()

    /**
     * Set only on a successful load; reading it before then, or after a ServiceError, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interest: Interest
    lateinit var interestService: ServiceData

    private val interestNames = mutableListOf<String>()
    /**
     * Filled once during the load and never cleared, so it holds exactly one load's tags.
     */
    val lowQualityItems = mutableListOf<String>()
    val extraItems = mutableListOf<String>()
    val otherItems = mutableListOf<String>()
    val contentItems = mutableListOf<EventTag>()

    init {
        // Set synchronously so observers see Loading before the coroutine starts; later updates
        // come from the IO thread and so use postValue.
        state.value = ViewState.Loading

        viewModelScope.launch(dispatcherIO) {
            val interestData = repository.getInterestByKey(itemKey)
            val service = repository.getInterestServiceByKey(itemKey)
            val item = repository.getInterest(itemKey)

            // If either lookup is missing, the load stops here and both lateinit copies stay
            // unset.
            if (interestData == null|| service == null) {
                state.postValue(ViewState.ErrorState.ServiceError())
            } else {
                interest = Interest.copyOf(interestData)
                // A copy down to the alert flags, so edits stay off the repository's copy until saved.
                interestService = service.copy(alerts = service.alerts.first.copy(eventFlags = service.alerts.first.eventFlags.toMutableList()) to
                        FeedItem.AlertSettingsDetail().apply { importance = service.alerts.second.importance })

                val primaryLevel = service.alerts.second.importance.label.lowercase()

                // For example, alertsNews priorities of low with tags [a, b] and high with [c]
                // leave lowQualityItems as [a, b].
                val interestNews = repository.getInterest(itemKey)
                interestNews?.alertsNews
                    ?.flatMap { it.priorities }
                    ?.filter { it.priority == "low" }
                    ?.forEach {
                        lowQualityItems.addAll(it.toRequestModel().tags)
                    }

                val interestSports = repository.getInterest(itemKey)
                interestSports?.alertsSports
                    ?.flatMap { it.events }
                    ?.forEach {
                        contentItems.add(it)
                    }

                // Codes come from the repository's service, not from the editable copy, so they
                // reflect the stored flags.
                for (el in service.alerts.first.eventFlags) {
                    interestNames.add(el.code.toString())
                }

                // Render is built from the copies, so the UI edits objects that the repository
                // does not hold until saveChanges.
                state.postValue(ViewState.Render(interest.buildAdvancedConfig(interestService, enabled, item)))
            }
        }
    }

    /** Saves the edited interest and service, then dismisses the sheet or reports the error. */
    suspend fun saveChanges() = SaveChangesCoroutine(this)()

    /** Takes the interest out of the user's preferences. */
    fun removeInterest() {
        // Fire-and-forget: the coroutine posts no state and reports no result.
        viewModelScope.launch(dispatcherIO) { repository.removeInterest(itemKey) }
    }

    /**
     * Notes a match alert switched on or off for the save's analytics: code goes to the added
     * list when its flag is now set, else to the removed list, and leaves the other list.
     */
    fun updateSessionObjects(code: String) {
        // Example: code "GOAL" is now set, and the stored lists are added [] and removed [GOAL];
        // they become added [GOAL] and removed [].
        val on = interestService.alerts.first.eventFlags.any { it.code.name == code }
        val added = sessionData.getStringList(ArrayList::class.java, KEY_ADDED).orEmpty().toMutableList()
        val removed = sessionData.getStringList(ArrayList::class.java, KEY_REMOVED).orEmpty().toMutableList()
        (if (on) removed else added).remove(code)
        (if (on) added else removed).apply { if (code !in this) add(code) }
        // Both lists are written back as ArrayList, the same class the reads above ask for.
        sessionData.putObject(ArrayList(added), KEY_ADDED)
        sessionData.putObject(ArrayList(removed), KEY_REMOVED)
    }

    /**
     * Creates [AdvancedConfigViewModel] instances.
     */
    class ViewModelFactory(private val context: Context,
                           private val repository: MyZoneRepository,
                           private val itemKey: String,
                           private val enabled: Boolean,
                           private val sessionData: KeyValueStore,
                           private val analytics: TrackingSession,
                           private val itemType: String,
                           private val itemName: String,
                           private val itemAlias: String,
                           private val dispatcherIO: CoroutineDispatcher) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Builds a new view model on each call, whatever modelClass is; the cast to T is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
                AdvancedConfigViewModel(context, repository, itemKey, enabled, sessionData, analytics, itemType, itemName, itemAlias, dispatcherIO) as T
    }

    companion object {
        /**
         * Session keys holding the match codes that updateSessionObjects marks as added or
         * removed.
         */
        const val KEY_ADDED = "KEY_ALERT_MATCH_ADDED"
        const val KEY_REMOVED = "KEY_ALERT_MATCH_REMOVED"
    }
}
