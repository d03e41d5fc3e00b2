package es.braratra.myzone.ui.configuration.featured

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.results.MyZoneInterestItem
import app.share.KeyValueStore
import app.tracking.TrackingSession
import com.urbanairship.UAirship
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import melvorix.onInterestRemovedTagsCleanup
import app.util.toRequestModel
import myzone.MyZoneRepository
import tags.addUAChannelTag
import tags.removeUAChannelTag

class MyZoneFeaturedViewModel(
    val context: Context,
    val analytics: TrackingSession,
    val type: MyZoneConfigurationTypeBo,
    val repository: MyZoneRepository,
    val sessionData: KeyValueStore
) : ViewModel() {

    val state = MutableLiveData<FeaturedState>()
    internal var interests = emptyList<MyZoneInterestItem>()

    init {
        // Set synchronously so the first observer sees Loading before any data; setValue must run
        // on the main thread.
        state.value = FeaturedState.Loading
        viewModelScope.launch {
            // loadInterests keeps suspending while it collects, so this coroutine lives until the
            // flow completes or viewModelScope is cancelled.
            loadInterests()
        }
    }

    class MyZoneFeaturedViewModelFactory(
        private val context: Context,
        private val analytics: TrackingSession,
        private val type: MyZoneConfigurationTypeBo,
        private val repository: MyZoneRepository,
        private val sessionData: KeyValueStore
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; the same dependencies always build a MyZoneFeaturedViewModel.
            @Suppress("UNCHECKED_CAST")
            return MyZoneFeaturedViewModel(
                context = context,
                analytics = analytics,
                type = type,
                repository = repository,
                sessionData = sessionData
            ) as T
        }
    }

    var interestCount = 0

    private var interestCountJob: Job? = null

    // Verifica si el tamaño de la lista de intereses es mayor que 0 y quita o
    // añade la etiqueta NO_USA_MIZONA.
    fun checkInterestListSize() {
        interestCountJob?.cancel()
        interestCountJob = viewModelScope.launch {
            repository.getStateFlow().collect { interests ->
                interestCount = interests.orEmpty().size
            }
        }

        // Any interest removes NO_USA_MIZONA; a count of zero adds it.
        if (interestCount > 0) {
            UAirship.f().g.apply {
                removeUAChannelTag(this, this, "NO_USA_MIZONA")
            }
        } else {
            UAirship.f().g.apply {
                addUAChannelTag(this, this, "NO_USA_MIZONA")
            }
        }
    }

/**
 * Este código Kotlin se suscribe o no a las etiquetas de UrbanAirship
 * según si el usuario 'ha marcado o desmarcado un checkbox'.
 *
 * Las etiquetas se toman de las prioridades 'low' del interés. En caso de
 * marcar, se quita la primera etiqueta que contenga 'N10' y se añade la
 * primera que contenga 'N01'; en caso contrario se quitan todas.
 */

    fun subscribeToUrban(elem: MyZoneInterestItem, isChecked: Boolean) {
        viewModelScope.launch {
            // Each call gathers into its own list, so only tags gathered for this item are applied.
            val selectedTags = mutableListOf<String>()
            // Nothing is gathered when the repository has no interest for the key or the interest
            // has no alertsNews.
            repository.getInterest(elem.key)?.let { interestBo ->
                interestBo.alertsNews?.let { alertsNews ->
                    alertsNews.forEach { newGroup ->
                        newGroup.priorities.forEach { priority ->
                            if (priority.priority == "low") {
                                // Only tags from 'low' priorities are gathered; other priorities
                                // are ignored.
                                selectedTags.addAll(priority.toRequestModel().tags)
                            }
                        }
                    }
                }
            }
            if (isChecked) {
                // A tag is skipped when no gathered tag contains the text.
                val tag = selectedTags.firstOrNull { it.contains("N10") }
                if (tag != null) UAirship.f().g.apply {
                    removeUAChannelTag(this, this, tag)
                }
                val tag2 = selectedTags.firstOrNull { it.contains("N01") }
                if (tag2 != null) UAirship.f().g.apply {
                    addUAChannelTag(this, this, tag2)
                }
            } else {
                // Unchecking removes every gathered low-priority tag, not only one.
                selectedTags.forEach { tag ->
                    UAirship.f().g.apply {
                        removeUAChannelTag(this, this, tag)
                    }
                }
            }
        }
    }

    fun onInterestSelected(interest: MyZoneInterestItem) {
        viewModelScope.launch { interestSelectedJob(this@MyZoneFeaturedViewModel, interest) }
    }

    fun onInterestDeselected(interest: MyZoneInterestItem) {
        viewModelScope.launch { interestDeselectedJob(this@MyZoneFeaturedViewModel, interest) }
    }

    /** The match tags of a deselected interest leave the push channel. */
    fun getTagsGameMatches(interest: MyZoneInterestItem) {
        viewModelScope.launch { onInterestRemovedTagsCleanup(interest) }
    }

    // Recoge los intereses del repositorio.
    internal suspend fun loadInterests() {
        // Each emission is handed to InterestChangesCollector together with this view model.
        repository.getStateFlow().filterNotNull().collect(InterestChangesCollector(this))
    }
}
