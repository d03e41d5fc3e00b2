/*
 * Shows one matchday of a championship stage as a vertical list of matches. onCreate builds two
 * use cases from the application's component, which share one RetrofitBuilder and the component's
 * interceptor, and passes them with a HomeNavigator to the view-model factory. onViewCreated reads
 * the arguments written by newInstance, asks the view model to fetch that matchday, and then sets
 * up the adapter, the divider and the observers. viewmodelFactory must be set in onCreate before
 * viewModel is first read, because the viewModels delegate resolves it on first access.
 */
package es.braratra.newcalendar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarActionHandler
import app.calendar.CalendarListUpdater
import app.calendar.ObserveVisibilityCoroutine
import app.mapping.CalendarDataSource
import app.mapping.TeamFetchContinuation
import app.navigation6.HomeNavigator
import app.network.provider.ClientProvider
import app.usecase.GetCalendarMatchesUseCase
import app.ui.decoration2.DividerDecoration
import app.util.AppUtils
import app.util2.AppUtilsKt
import binding.RecyclerLayoutBinding
import calendar.match.CalendarMatchAdapter
import calendar.model.GroupViewEntity
import calendar.viewmodel2.CalendarItemViewModel
import com.google.gson.internal.b_2
import com.cyratra.android.utils.a_2
import encoding.EncoderRouter
import es.braratra.newcalendar.di.NewCalendarComponentProvider
import kotlinx.coroutines.launch
import networkmodule.RetrofitBuilder
import repository.TeamRepositoryHolder
import teams.GetTeamsUseCase

class CalendarFragmentItem : Fragment() {

    lateinit var binding: RecyclerLayoutBinding
    private lateinit var viewmodelFactory: CalendarItemViewModel.CalendarItemViewModelFactory
    /**
     * Created on first access, which is in onViewCreated, after onCreate has assigned
     * viewmodelFactory.
     */
    val viewModel: CalendarItemViewModel by viewModels { viewmodelFactory }
    private var championshipId = ""
    private var stageId = ""
    /**
     * -1 means no matchday was given, and it stays -1 when the MATCH_DAY argument is missing.
     */
    private var matchDay = -1
    private var groups: Map<Int, String> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the application does not implement
        // NewCalendarComponentProvider.
        val pipeline = (requireActivity().application as NewCalendarComponentProvider)
            .getComponent()
            .getRouteArgs()

        // The activity itself, not the application context, is what reaches HomeNavigator.
        val appContext = requireActivity()

        // A single builder instance serves both API chains
        val retrofitBuilder = RetrofitBuilder()

        // Match chain: a data source over a client made from the shared builder and the
        // component's interceptor, with its own EncoderRouter.
        val getCalendarMatchesUseCase = GetCalendarMatchesUseCase(
            ClientProvider(
                CalendarDataSource(
                    b_2.c(
                        retrofitBuilder,
                        a_2.A(
                            retrofitBuilder,
                            AppUtils.requireNonNullReturn(pipeline.parent.apiService.interceptor)
                        )
                    ),
                    EncoderRouter()
                )
            )
        )

        // Mirrors the match chain but builds its API through createTeamApi, and it gets a second
        // EncoderRouter instance instead of sharing the first.
        val getTeamsUseCase = GetTeamsUseCase(
            TeamRepositoryHolder(
                TeamFetchContinuation(
                    AppUtilsKt.createTeamApi(
                        retrofitBuilder,
                        a_2.A(
                            retrofitBuilder,
                            AppUtils.requireNonNullReturn(pipeline.parent.apiService.interceptor)
                        )
                    ),
                    EncoderRouter()
                )
            )
        )

        // The cache is only checked for presence, it is not handed to the factory
        AppUtils.requireNonNullReturn(
            pipeline.parent.cache.getCache()
        )

        // Only the two use cases and the navigator reach the view model.
        viewmodelFactory = CalendarItemViewModel.CalendarItemViewModelFactory(
            getCalendarMatchesUseCase,
            getTeamsUseCase,
            HomeNavigator(appContext)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root gets no layout params from a parent at
        // inflation time.
        binding = RecyclerLayoutBinding.inflate(inflater)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments bundle, the fields keep their defaults and no fetch is started.
        arguments?.let { args ->
            championshipId = args.getString("CHAMPIONSHIP_ID", "")
            stageId = args.getString("STAGE_ID", "")
            matchDay = args.getInt("MATCH_DAY", -1)
            // A missing list gives an empty map, and null names become empty strings. For a
            // repeated id the last entry wins, so ids 1 "A" then 1 "B" give {1="B"}.
            groups = (args.getParcelableArrayList<GroupViewEntity>("GROUPS") ?: arrayListOf())
                .associate { it.id to it.name.orEmpty() }
            viewModel.fetchData(championshipId, stageId, matchDay)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Created after the arguments block so the adapter receives the filled groups map, not the
        // empty default.
        binding.recyclerView.adapter = CalendarMatchAdapter(groups, CalendarActionHandler())

        // The divider is added only if the drawable resolves; otherwise the list has no
        // separators.
        ContextCompat.getDrawable(requireContext(), es.braratra.comments.R.drawable.as_divider_decorator)?.let {
            binding.recyclerView.addItemDecoration(
                DividerDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
                    setDrawable(it)
                })
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed even
        // if the fragment lives on.
        viewModel.matches.observe(viewLifecycleOwner, CalendarListUpdater())

        // Collection runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed. A new ObserveVisibilityCoroutine is created for each loading value emitted.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { ObserveVisibilityCoroutine(it) }
        }
    }

    companion object {
        /** A page of the calendar: one matchday of a championship's stage, with the stage's groups. */
        fun newInstance(championshipId: String, stageId: String, matchDay: Int, groups: ArrayList<GroupViewEntity>) =
            CalendarFragmentItem().apply {
                // These keys must match the ones read in onViewCreated. A key renamed on one side
                // only falls back to "" or -1 there.
                arguments = Bundle().apply {
                    putString("CHAMPIONSHIP_ID", championshipId)
                    putString("STAGE_ID", stageId)
                    putInt("MATCH_DAY", matchDay)
                    putParcelableArrayList("GROUPS", groups)
                }
            }
    }
}
