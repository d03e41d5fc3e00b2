/*
 * Holds state for the alerts settings screen and sends its page-view analytics event.
 * trackPageView reads the tracked pages, session interests and shown My Zone items from the
 * key-value store. It combines them with the push channel's current tags into a MyZoneAnalytics
 * record and passes the resulting map to the tracking session. The remaining fields are shared
 * with extension functions such as getTagsNameNews, which refills visibleItems, and the nested
 * factory builds the view model with its dependencies.
 */
package alerts.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ListProvider
import app.analytics.buildAnalyticsMap
import app.model5.Interest
import app.render.LiveRenderState
import app.share.KeyValueStore
import app.tracking.TrackingSession
import com.urbanairship.UAirship
import es.braratra.analytics.myzone.MyZoneAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import myzone.MyZoneRepository

class AlertsViewModel(val repository: MyZoneRepository,
                      val sessionData: KeyValueStore,
                      val notificationsLocalDataSource: ListProvider,
                      private val analytics: TrackingSession,
                      val dispatcherIO: CoroutineDispatcher) : ViewModel(){

    class AlertsSettingsViewModelFactory(private val repository: MyZoneRepository,
                                         private val sessionData: KeyValueStore,
                                         private val notificationsLocalDataSource: ListProvider,
                                         private val analytics: TrackingSession,
                                         private val dispatcherIO: CoroutineDispatcher) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>)
            = AlertsViewModel(repository,sessionData,notificationsLocalDataSource,analytics,dispatcherIO) as T
    }

    fun trackPageView(context: Context){
        // Only the second entry of PAGES_TRACKED is used below; a missing list, or one with fewer
        // than two entries, becomes an empty string.
        val pageTracker = sessionData.getStringList(ArrayList<String>().javaClass, "PAGES_TRACKED")
        // Both lists are joined with commas, and a missing list becomes an empty string in the
        // analytics record.
        val sessionInterests = sessionData.getStringList(ArrayList<String>().javaClass, "SESSION_INTERESTS")?.joinToString(",")
        val showedMyZone = sessionData.getStringList(ArrayList<String>().javaClass, "SHOWED_MY_ZONE")?.joinToString(",")

        val properties = MyZoneAnalytics(
            "alertas",
            "ajustes",
            "",
            "",
            "",
            "paginavista",
            null,
            "portadilla horizontal",
            pageTracker?.getOrNull(1) ?: "",
            "",
            "",
            sessionInterests ?: "",
            showedMyZone ?: "",
            UAirship.shared().channel.tags.joinToString(","),
            analytics,
            sessionData
            )
        val map = properties.buildAnalyticsMap()
        // The map is cast to HashMap because trackPage takes one; the cast throws
        // ClassCastException if buildAnalyticsMap returns another map type.
        analytics.trackPage(map as HashMap<String, String>,false,context)
    }

    val uiState: MutableLiveData<LiveRenderState> = MutableLiveData()

    val pageItems: MutableMap<String, Any> = mutableMapOf()

    /**
     * Filled by getTagsNameNews with the low-level news tags of the interest it was last called
     * for.
     */
    val visibleItems = mutableListOf<String>()

    var notifications: List<Interest> = mutableListOf()

    val pendingItems = mutableListOf<String>()

}
