package es.braratra.myzone.ui.configuration.advancedconfig

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model5.EventTag
import app.model5.Interest
import app.model5.ServiceData
import results.buildAdvancedConfig
import app.share.KeyValueStore
import app.tracking.TrackingSession
import app.util.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import myzone.MyZoneRepository

/**
 * Loads the preference, service and interest for itemKey once, on dispatcherIO, when the view
 * model is constructed, and reports the outcome through state.
 */
class AdvancedConfigViewModel(private val context: Context,
                              val repository: MyZoneRepository,
                              private val itemKey: String,
                              private val enabled: Boolean,
                              private val sessionData: KeyValueStore,
                              private val analytics: TrackingSession,
                              private val itemType: String,
                              private val itemName: String,
                              private val itemAlias: String,
                              dispatcherIO: CoroutineDispatcher) : ViewModel() {

    val state = MutableLiveData<ViewState>()

    /**
     * Assigned only after both the preference and the service load; reading either before Render,
     * or after ServiceError, throws UninitializedPropertyAccessException.
     */
    lateinit var interest: Interest
    lateinit var interestService: ServiceData

    private val interestNames = mutableListOf<String>()
    private val lowQualityItems = mutableListOf<Any>()
    private val extraItems = mutableListOf<Any>()
    private val otherItems = mutableListOf<Any>()
    private val contentItems = mutableListOf<EventTag>()

    init {
        // Set synchronously, so observers first see Loading; setting value requires the main
        // thread.
        state.value = ViewState.Loading

        viewModelScope.launch(dispatcherIO) {
            val interestData = repository.getPreference(itemKey)
            val service = repository.getService(itemKey)
            val item = repository.getInterest(itemKey)

            // Only a missing preference or service leads to ServiceError; a null interest is still
            // passed on as item.
            if (interestData == null|| service == null) {
                // postValue, because this runs on dispatcherIO, off the main thread.
                state.postValue(ViewState.ErrorState.ServiceError())
            } else {
                interest = Interest.copyOf(interestData)
                interestService = ServiceData.copy(service)

                val primaryLevel = service.alerts.primary.level.value.lowercase()

                val interestNews = repository.getInterest(itemKey)
                // Keeps only items whose priority is exactly "low" (case-sensitive); each
                // contributes all its request-model values.
                interestNews?.alertsNews
                    ?.flatMap { it.items }
                    ?.filter { it.priority == "low" }
                    ?.forEach {
                        lowQualityItems.addAll(AppUtils.toRequestModel(it).values)
                    }

                val interestSports = repository.getInterest(itemKey)
                interestSports?.alertsSports
                    ?.flatMap { it.items }
                    ?.forEach {
                        contentItems.add(it)
                    }

                for (el in service.alerts.general.categories) {
                    interestNames.add(el.code.toString())
                }

                state.postValue(ViewState.Render(buildAdvancedConfig(interest, interestService, enabled, item)))
            }
        }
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
         * modelClass is ignored and the cast is unchecked, so this factory must only be asked for
         * AdvancedConfigViewModel.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>) =
                AdvancedConfigViewModel(context, repository, itemKey, enabled, sessionData, analytics, itemType, itemName, itemAlias, dispatcherIO) as T
    }
}
