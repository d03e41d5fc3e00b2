/*
 * Backs the results screen: it resolves the URL for the first results tab, starts the results load
 * and reports analytics, using repositories and a tracker passed in through the constructor. Loads
 * and tracking are launched in viewModelScope on the injected IO dispatcher, so they are cancelled
 * when the ViewModel is cleared. Output reaches the UI through two LiveData fields, and
 * resultEvents is written with postValue, which is usable from any thread. ResultViewModelFactory
 * hands the same dependencies to the constructor, so a ViewModelProvider given that factory
 * creates instances.
 */
package app.result.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.model2.MatchInfo
import app.menu.MenuRepository
import app.render2.RenderResult
import app.render2.SectionResult
import app.share.KeyValueStore
import app.usecase.ChampionshipUseCase
import app.remoteconfig.GeneralConfigProviderImpl
import state.UiState
import repository.ResultRepository
import repository.ResultRepositoryImpl
import match.MatchNavigation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every dependency is a public val and is supplied by ResultViewModelFactory below.
 */
class ResultViewModel(
  val globalAnalytics: AnalyticsTracker,
  val fenraNixLocalDataSource: MatchInfo,
  val navigationLocalDataSource: MenuRepository,
  val getChampionshipUseCase: ChampionshipUseCase,
  val resultRepository: ResultRepository,
  val resultOutNavigator: MatchNavigation,
  val sessionData: KeyValueStore,
  val dispatcherIO: CoroutineDispatcher

) : ViewModel() {

  val resultUiState = MutableLiveData<UiState>()

  /** The dispatcher the screen's loads run on. */
  val dispatcher: CoroutineDispatcher get() = dispatcherIO
  /**
   * Render events for the screen; initTabs and openResults post to it with postValue, so they may
   * be called from any thread.
   */
  val resultEvents = MutableLiveData<RenderResult>()

  // Resolves the URL to load: the first tab's URL if present, otherwise a tags search URL.
  suspend fun initTabs(): String? {
    // Takes the first tab of navigation item "1" as the default; the result is null if the item,
    // its tabs or its first tab is missing.
    val defaultTab = navigationLocalDataSource.findItem("1")?.tabs?.firstOrNull()?.toSubSectionVO("1")
    // Only used for the debug log below.
    val currentTabs = navigationLocalDataSource.resolveDestination()?.tabs

    Timber.d("TABS $currentTabs")
    var taboolaUrl = defaultTab?.url
    if (!taboolaUrl.isNullOrEmpty()) {
      taboolaUrl = defaultTab?.url
    } else if ("1".split("/").size == 5) {
      val breakfastTag = "1".split(*charArrayOf()).get(3)
      val breakfastSubTag = "1".split(*charArrayOf()).get(4)
      taboolaUrl = "https://content.example/app/search/assets/site/portal.example/tags/?tags=${breakfastTag}_${breakfastSubTag}"
    } else {
      // Used when the default tab has no usable URL, so a tab whose url is "" gets this tags
      // search address rather than an empty one.
      taboolaUrl = "https://content.example/app/search/assets/site/portal.example/tags/?tags=1"
    }

    Timber.d("Init with this url $taboolaUrl")

    if (taboolaUrl.isNullOrEmpty()) {
      resultEvents.postValue(RenderResult.Loading)
    }

    return taboolaUrl
  }

  fun openResults(activity: FragmentActivity?, day: String?, sportId: String?) {
    // Failure is posted before the load is launched, so observers see it first; the coroutine then
    // runs on dispatcherIO with this ViewModel, day, sportId and activity, any of which may be
    // null.
    resultEvents.postValue(RenderResult.Failure)
    viewModelScope.launch(dispatcherIO, block = ResultResponseCoroutine(this@ResultViewModel, day, sportId, activity))
  }

  fun trackEvent(context: Context?, title: String) {
    viewModelScope.launch(dispatcherIO) {
      val navigationData = navigationLocalDataSource.findItem("1")?.tabs?.firstOrNull()?.toSubSectionVO("1")

      // Splits the tab's section for analytics: "sports-results" gives section "sports" and
      // subsection "sports>results"; a title "Match Day" gives channel "match_day".
      globalAnalytics.trackSearch(
        section = navigationData?.section?.split("-")?.firstOrNull(),
        subsection = navigationData?.section?.replace("-", ">"),
        socialShareChannel = title.lowercase().replace(" ", "_").replace("", ""),
        context = context
      )
    }
  }

  /** The results section of the navigation (folder "1"): its first tab drives the screen's ads. */
  suspend fun loadChampionships() = initResultSection()

  /**
   * Delegates to TrackPageAction, which receives this ViewModel along with the flag and context.
   */
  suspend fun trackPageAction(trackingFlag: Boolean, context: Context) =
    TrackPageAction(this, trackingFlag, context).execute()

  /** The results service's address, from the app's remote config. */
  internal fun getResultUrlFromRemoteConfig(): String = GeneralConfigProviderImpl.getResultsApi()

  class ResultViewModelFactory(
    val globalAnalytics: AnalyticsTracker,
    val fenraNixLocalDataSource: MatchInfo,
    val navigationLocalDataSource: MenuRepository,
    val getChampionshipUseCase: ChampionshipUseCase,
    val resultRepository: ResultRepositoryImpl,
    val resultOutNavigator: MatchNavigation,
    val sessionData: KeyValueStore,
    val dispatcherIO: CoroutineDispatcher
  ) : ViewModelProvider.NewInstanceFactory() {

    // modelClass is not checked: every request returns a new ResultViewModel cast to T.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ResultViewModel(globalAnalytics, fenraNixLocalDataSource, navigationLocalDataSource, getChampionshipUseCase, resultRepository, resultOutNavigator, sessionData, dispatcherIO) as T
    }
  }

}
