/*
 * Shows a day- and sport-filtered results screen as an Android Fragment. onCreate wires the
 * dependencies by hand into factories for a fragment-scoped ResultViewModel and an activity-scoped
 * AdsViewModel. onViewCreated builds a 15-day selector, the sport menu, the LiveData observers and
 * the listeners, then loads championships and results. Results are requested through
 * viewModel.openResults with the shared fields selectedDate and selectedChampionship, which the
 * sport menu, swipe-refresh, onResume and the day selector's listener all read or change. onCreate
 * must finish before either view model is first touched, since both factories are lateinit.
 */
package es.braratra.results.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import app.peltavio.DaySelectorAdapter
import app.peltavio.SportsFilterAdapter
import app.ads3.AdsViewModel
import app.render2.SectionResult
import analytics.AnalyticsTracker
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import network.api2.ChampionshipApi
import api.ChampionshipLinksApi
import com.google.protobuf.c1_2
import app.mapping.ChampionshipDataSource
import app.mapping.CompetitionDataSource
import encoding.EncoderRouter
import es.eltavia.prisacom.`as`.R
import es.braratra.commonresources.extensions.viewLifecycle
import es.braratra.results.databinding.ResultFragmentBinding
import es.braratra.results.di.ResultComponentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation6.MatchNavigator
import network.RetrofitConfig
import app.repository.ChampionshipRepository
import repository.ResultRepositoryImpl
import state.UiState
import app.share.KeyValueStore
import app.tracking.TrackingSession
import app.usecase.ChampionshipUseCase
import app.result.viewmodel.ResultViewModel
import results.observers.DaySelectionListener
import results.observers.ResultsStateObserver
import results.observers.ResultEventObserver

class ResultFragment: Fragment() {

    var binding: ResultFragmentBinding by viewLifecycle()

    /**
     * Assigned in onCreate and read only when viewModel is first accessed, so any access before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ResultViewModel.ResultViewModelFactory

    /**
     * Unsynchronized lazy holding the fragment itself, so the producers below take the store and
     * extras from this fragment rather than from the activity.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Because Fragment implements HasDefaultViewModelProviderFactory, the cast succeeds and the
     * fragment's default extras are passed; CreationExtras.Empty is only the fallback.
     */
    private val viewModel by createViewModelLazy(
        ResultViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        extrasProducer = {(ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = { viewModelFactory }
    )

    lateinit var adsViewModelFactory: AdsViewModel.ViewModelFactory

    /**
     * Keyed on the activity's ViewModelStore, so fragments of the same activity asking this way
     * share one AdsViewModel; adsViewModelFactory must be set before the first read.
     */
    val adsViewModel by createViewModelLazy(
        AdsViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { adsViewModelFactory }
    )
    var selectedChampionship = "Todos"
    /**
     * typeDateList holds labels and dateList yyyy-MM-dd values for the same days at the same
     * indexes, 15 each once onViewCreated fills them, so an index found in one picks the matching
     * entry of the other.
     */
    var typeDateList: List<String> = emptyList()
    var dateList: List<String> = emptyList()
    var todayDate = "Hoy"
    var selectedDate = "7"
    /**
     * Lives on the fragment, not the view, so it stays true across view recreation and onResume
     * does not load a second time.
     */
    var hasLoaded = false
    /** Set by a tap on a results row. */
    var userInteracted = false

    /** The names DaySelectionListener reads and sets: the day's label and date, the sport, the view model. */
    var dayText: String
        get() = todayDate
        set(value) { todayDate = value }
    var dayNumber: String
        get() = selectedDate
        set(value) { selectedDate = value }
    val sportId: String get() = selectedChampionship
    val resultViewModel: ResultViewModel get() = viewModel

    lateinit var session2: KeyValueStore
    lateinit var settings: c1_2
    /** The sticky ad, placed once consent is given (ResultEventObserver), and the section it asks for. */
    var stickyAd: c1_2? = null
    var adSection: String? = null
    var adContext: String? = null
    /**
     * Left-pads single characters from Calendar: "5" becomes "05", "12" stays "12", longer values
     * pass unchanged.
     */
    private fun padTwoDigits(value: String): String {
        return if (value.length == 1) "0$value" else value
    }
    public fun showSportList(items: List<String>,imageItems: List<Int>) {
        // Run when a sport row is picked: closes the menu, stores and shows the sport, reloads for
        // the current selectedDate and records a tracking event.
        val showSports:(String) -> Unit = { sportName ->
            hideSportList()
            selectedChampionship = sportName
            binding.resultTitle.text = sportName
            viewModel.openResults(requireActivity(), selectedDate, selectedChampionship)
            viewModel.trackEvent(requireContext(), selectedChampionship)
        }
        val adapter = SportsFilterAdapter(items,imageItems, selectedChampionship, showSports)
        binding.sportRecycler.adapter = adapter
        binding.menuExitIcon.setOnClickListener {
            hideSportList()
        }
        binding.containerSportList.visibility = View.VISIBLE
        binding.sportRecycler.visibility = View.VISIBLE
        // Moves the container from one full height above its place down into place over 300 ms;
        // fillAfter keeps the end position after the animation stops.
        val slideDown = TranslateAnimation( 0f,  0f, -binding.containerSportList.height.toFloat(),0f)
        slideDown.duration = 300
        slideDown.fillAfter = true
        binding.containerSportList.startAnimation(slideDown)
    }
    fun hideSportList() {
        // Reverse of the show animation: from its place up by its own height.
        val slideUp = TranslateAnimation(0f, 0f, 0f, -binding.containerSportList.height.toFloat())
        slideUp.duration = 300
        slideUp.fillAfter = true
        binding.containerSportList.startAnimation(slideUp)
        binding.containerSportList.visibility = View.GONE
        binding.sportRecycler.visibility = View.GONE
    }
    var pendingQuery = ""
    var pendingFilter = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dependency graph of this screen is assembled by hand
        val application = requireActivity().application
        // Throws ClassCastException unless the Application implements ResultComponentProvider, the
        // only source of the component graph here.
        val fragmentComponent = (application as ResultComponentProvider).provideResultComponent().fragmentComponent()
        val activity = requireActivity()
        val retrofitConfig = RetrofitConfig()
        val mainComponent = fragmentComponent.parent
        // Each !! turns a null from a component accessor into a NullPointerException during
        // onCreate.
        val keyValueStore = mainComponent.preferencesComponent.keyValueStore()!!
        val coreComponent = mainComponent.coreComponent
        val matchInfo = coreComponent.matchInfo()!!
        mainComponent.commonComponent.gson()!!
        val navigator = MatchNavigator(activity)
        val emitter = coreComponent.emitter()!!
        val seasonFlowSource = mainComponent.seasonComponent.seasonFlowSource()!!
        val resultRepository = ResultRepositoryImpl(seasonFlowSource)
        val dispatcher = Dispatchers.IO
        val networkComponent = mainComponent.networkComponent
        val interceptor = networkComponent.interceptor()!!
        // ChampionshipApi and ChampionshipLinksApi each get their own A, built from the shared
        // retrofitConfig and a separate interceptor() call.
        val championshipApi = com.cyratra.android.utils.a_2.A(retrofitConfig, interceptor)
            .create(ChampionshipApi::class.java)
        val championshipDataSource = ChampionshipDataSource(championshipApi, EncoderRouter())
        val linksInterceptor = networkComponent.interceptor()!!
        val championshipLinksApi = com.cyratra.android.utils.a_2.A(retrofitConfig, linksInterceptor)
            .create(ChampionshipLinksApi::class.java)
        val competitionDataSource = CompetitionDataSource(championshipLinksApi, EncoderRouter())
        // The championship chain runs API, data source, ChampionshipRepository,
        // ChampionshipUseCase, which the factory hands to ResultViewModel.
        val serviceProvider = ChampionshipRepository(championshipDataSource, competitionDataSource)
        val championshipUseCase = ChampionshipUseCase(serviceProvider)
        val preferencesComponent = mainComponent.preferencesComponent
        val providedPreferencesRepository = preferencesComponent.keyValueStore()!!
        val session = androidx.compose.runtime.a_2.createSession(providedPreferencesRepository)
        val trackingSession = TrackingSession(providedPreferencesRepository, session)
        val analyticsTracker = AnalyticsTracker(trackingSession, preferencesComponent.keyValueStore()!!)
        viewModelFactory = ResultViewModel.ResultViewModelFactory(analyticsTracker,
            matchInfo, emitter, championshipUseCase, resultRepository,
            navigator, keyValueStore, dispatcher)
        adsViewModelFactory = AdsViewModel.ViewModelFactory(preferencesComponent.keyValueStore()!!,
            coreComponent.matchInfo()!!)
        session2 = preferencesComponent.keyValueStore()!!
        preferencesComponent.keyValueStore()!!
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // onResume follows onViewCreated, which already loaded and set hasLoaded, so on a normal
        // start this branch is skipped.
        if (!hasLoaded) {
            viewModel.openResults(requireActivity(), selectedDate, selectedChampionship)
            hasLoaded = true
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug("onViewCreated")

        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so index 0 is an empty
        // placeholder and days[dayOfWeek] needs no offset.
        val days = listOf("", "Dom", "Lun", "Mar", "Mie", "Jue", "Vie", "Sab")
        val originDateList = mutableListOf<String>()
        val pastDateList = mutableListOf<String>()
        val originTypeDateList = mutableListOf<String>()
        val dateTypeDateList = mutableListOf<String>()
        var calendar = java.util.Calendar.getInstance()
        // i = 0 adds today; each i from 1 to 7 adds the day i ahead to the origin lists and the
        // day i back to the past lists, 8 + 7 = 15 days.
        for (i in 0 until 8) {
            if (i == 0) {
                val today = padTwoDigits(calendar[java.util.Calendar.DATE].toString())
                // Calendar.MONTH is zero-based, hence + 1; padded, the ninth month gives "09".
                val month = padTwoDigits((calendar[java.util.Calendar.MONTH] + 1).toString())
                val year = calendar[java.util.Calendar.YEAR].toString()
                originDateList.add(year + "-" + month + "-" + today)
                originTypeDateList.add("Hoy")
            } else {
                // A fresh instance per pass, moved -i from now, so offsets never accumulate.
                val calendarOr = java.util.Calendar.getInstance()
                calendarOr.add(java.util.Calendar.DAY_OF_MONTH, -i)
                val todayOr = padTwoDigits(calendarOr[java.util.Calendar.DATE].toString())
                val monthOr = padTwoDigits((calendarOr[java.util.Calendar.MONTH] + 1).toString())
                val yearOr = calendarOr[java.util.Calendar.YEAR].toString()
                val dayOfWeekOr = calendarOr[java.util.Calendar.DAY_OF_WEEK]

                pastDateList.add(yearOr + "-" + monthOr + "-" + todayOr)

                // calendar is replaced rather than advanced, so each future day is counted from
                // the present moment.
                calendar = java.util.Calendar.getInstance()
                calendar.add(java.util.Calendar.DAY_OF_MONTH, i)
                val todayOf = padTwoDigits(calendar[java.util.Calendar.DATE].toString())
                val monthOf = padTwoDigits((calendar[java.util.Calendar.MONTH] + 1).toString())
                val yearOf = calendar[java.util.Calendar.YEAR].toString()
                val dayOfWeekOf = calendar[java.util.Calendar.DAY_OF_WEEK]
                originDateList.add(yearOf + "-" + monthOf + "-" + todayOf)

                // The two nearest days get words, the rest weekday plus day number: a past Tuesday
                // the 3rd becomes "Mar 03".
                if (i == 1) {
                    dateTypeDateList.add("Ayer")
                    originTypeDateList.add("Mañana")
                } else {
                    dateTypeDateList.add(days[dayOfWeekOr] + " " + todayOr)

                    originTypeDateList.add(days[dayOfWeekOf] + " " + todayOf)
                }
            }
        }
        // Today and the coming days, followed by the past days from oldest to newest
        typeDateList = originTypeDateList + dateTypeDateList.asReversed()
        // Index 0 is today, 1 to 7 run from tomorrow to seven days ahead, 8 is seven days back and
        // 14 is yesterday.
        this.dateList = originDateList + pastDateList.asReversed()
        val setDates:(String, String) -> Unit = { _, date ->
            val position = dateList.indexOf(date)
            selectedDate = dateList[position]
            todayDate = typeDateList[position]
            selectedChampionship =
                context?.resources?.getString(es.braratra.comments.R.string.all).orEmpty()
            viewModel.openResults(requireActivity(), selectedDate, selectedChampionship)
        }
        // Taps on the selector go to a DaySelectionListener bound to this fragment; the current
        // label todayDate is passed in with both lists.
        val adapterMain = DaySelectorAdapter(typeDateList, this.dateList, this.todayDate, DaySelectionListener(this))
        binding.coverTabDays.adapter = adapterMain

        // Brings index 6, six days ahead in this ordering, into view; it does not change
        // selectedDate.
        val scrollIndex = 6
        val layoutMain = binding.coverTabDays.layoutManager
        layoutMain?.scrollToPosition(scrollIndex)
        val imageItems = listOf(0,R.drawable.icon_menu_football,R.drawable.icon_menu_basketball,R.drawable.icon_menu_tennis,R.drawable.icon_menu_motor,R.drawable.icon_menu_cycling,R.drawable.icon_menu_nfl)
        val items = listOf(
            getString(es.braratra.comments.R.string.all),
            getString(es.braratra.comments.R.string.football),
            getString(es.braratra.comments.R.string.basketball),
            getString(es.braratra.comments.R.string.tennis),
            getString(es.braratra.comments.R.string.motor),
            getString(es.braratra.comments.R.string.cycling)
        )

        // The arrow icon and the title open the same menu with the same lists.
        binding.iconTriangleDown.setOnClickListener {
            showSportList(items,imageItems)
        }

        binding.resultTitle.setOnClickListener {
            showSportList(items,imageItems)
        }

        binding.iconGoBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Every observer here uses viewLifecycleOwner, so it is removed with the view and a
        // recreated view does not pile up duplicates; the loader shows only while the state is
        // UiState.Loading.
        viewModel.resultUiState.observe(viewLifecycleOwner) { state ->
            binding.pbLoader.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
        }
        viewModel.resultEvents.observe(viewLifecycleOwner, ResultsStateObserver(this))
        // Only SectionResult states reach ResultEventObserver; Loading and any other state are
        // ignored here.
        viewModel.resultUiState.observe(viewLifecycleOwner) { (it as? SectionResult)?.let(ResultEventObserver(this)) }
        // Any event ends the pull-to-refresh spinner.
        viewModel.resultEvents.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
        }

        // Reset to the "all" label each time the view is created, unlike selectedDate, so a
        // recreated view is unfiltered for the kept day.
        selectedChampionship = context?.resources?.getString(es.braratra.comments.R.string.all).toString()
        // Set on the main thread so the loader shows before loadChampionships starts in the
        // coroutine.
        viewModel.resultUiState.value = UiState.Loading
        // Runs in the view model's scope, so it outlives the view and is cancelled only when the
        // view model is cleared.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.loadChampionships()
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared at once here and again by the resultEvents observer.
            viewModel.openResults(requireActivity(), selectedDate, selectedChampionship)

            binding.swipeRefresh.isRefreshing = false
        }
        // "7" is the initial value of selectedDate and here becomes dateList[0], today, the day
        // the day selector marks.
        if (selectedDate == "7") {
            // Only on the first view; a recreated view keeps the day chosen before.
            selectedDate = dateList[0]
        }
        viewModel.openResults(requireActivity(), selectedDate, selectedChampionship)
        hasLoaded = true
        // requireContext() is taken here while the fragment is attached; called inside the
        // coroutine it could run after detachment and throw.
        val pageContext = requireContext()
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.trackPageAction(false, pageContext)
        }

    }
}
